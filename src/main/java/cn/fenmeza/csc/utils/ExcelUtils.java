/*
 * Writes a timetable to an .xls file with the jxl library in two steps. initExcel creates the file
 * with one sheet that holds only the header row. writeObjListToExcel then reopens that file and
 * fills the rows below, merging cells downward where a cell spans several rows. The second step
 * reads sheet 0 of the existing workbook, so it needs the file made by the first. getSDPath and
 * makeDir help build the target path.
 */
package cn.fenmeza.csc.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import cn.fenmeza.csc.bean.ExcelPortBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * 课程表导出为 .xls
 */
public class ExcelUtils {

    /**
     * Returns the root of the shared external storage as an absolute path.
     */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Creates any missing parent directories too; an existing directory is left as it is.
     */
    public static void makeDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 新建只有表头一行的表格
     */
    public static void initExcel(String filePath, List<String> colNames) {
        try {
            WritableWorkbook workbook = Workbook.createWorkbook(new File(filePath));
            WritableSheet sheet = workbook.createSheet("课程表", 0);
            for (int col = 0; col < colNames.size(); col++) {
                sheet.addCell(new Label(col, 0, colNames.get(col)));
            }
            workbook.write();
            workbook.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 第 i 行数据写在表头下的第 i + 1 行；spanSize 大于 1 的单元格向下合并 spanSize 行
     */
    public static void writeObjListToExcel(ArrayList<ArrayList<ExcelPortBean>> rows, String filePath, Context context)
            throws Exception {
        Workbook book = Workbook.getWorkbook(new File(filePath));
        // Opens a writable copy of the existing workbook onto the same path, so the header row is
        // kept and the data rows are added beneath it.
        WritableWorkbook workbook = Workbook.createWorkbook(new File(filePath), book);
        WritableSheet sheet = workbook.getSheet(0);
        WritableCellFormat format = new WritableCellFormat();
        format.setWrap(true);
        format.setAlignment(Alignment.CENTRE);
        format.setVerticalAlignment(VerticalAlignment.CENTRE);
        for (int i = 0; i < rows.size(); i++) {
            for (int j = 0; j < rows.get(i).size(); j++) {
                ExcelPortBean cell = rows.get(i).get(j);
                // Empty text leaves the cell blank, but its downward merge below still runs.
                if (!cell.getText().isEmpty()) {
                    sheet.addCell(new Label(j, i + 1, cell.getText(), format));
                }
                if (cell.getSpanSize() > 1) {
                    // The merge runs from sheet row i + 1 down to row i + spanSize, which covers
                    // spanSize rows. For example, data row 2 with spanSize 3 covers sheet rows 3
                    // to 5.
                    sheet.mergeCells(j, i + 1, j, i + cell.getSpanSize());
                }
            }
        }
        workbook.write();
        workbook.close();
        // The source workbook is closed only after the copy has been written and closed.
        book.close();
        // Toast.makeText needs a thread with a Looper, usually the main thread, so this method has
        // to be called from such a thread.
        Toast.makeText(context, "已导出到 " + filePath, Toast.LENGTH_LONG).show();
    }
}
