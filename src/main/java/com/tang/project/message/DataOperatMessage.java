/*
 * Immutable event that carries one int type, set once in the constructor.
 */
package com.tang.project.message;

/**
 * 数据变化的 EventBus 消息，type 说明哪类数据变了
 */
public class DataOperatMessage {
    private int type;

    public DataOperatMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
