/*
 * Generic event carrying an int type, a payload of type T and an int data value. Type and message
 * are fixed at construction. Data can be changed later with setData, and the two-argument
 * constructor leaves it at 0.
 */
package com.hk.garbelix.message;

public class ObjectEvent <T> {

    private int type;
    private T message;
    private int data;

    public void setData(int data) {
        this.data = data;
    }
    public int getData(){
        return data;
    }

    public ObjectEvent(int type, T message) {
        this.type = type;
        this.message = message;
    }

    public ObjectEvent(int type, T message, int data) {
        this.type = type;
        this.message = message;
        this.data = data;
    }

    public T getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
