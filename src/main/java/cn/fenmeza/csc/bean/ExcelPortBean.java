/*
 * Pairs a cell's text with how many rows it spans, both fixed at construction and read-only
 * afterwards.
 */
package cn.fenmeza.csc.bean;

/**
 * 导出课表的一个单元格：文字和向下合并的行数
 */
public class ExcelPortBean {
    private String text;
    private int spanSize;

    public ExcelPortBean(String text, int spanSize) {
        this.text = text;
        this.spanSize = spanSize;
    }

    public String getText() {
        return text;
    }

    public int getSpanSize() {
        return spanSize;
    }
}
