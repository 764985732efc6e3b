package com.talririo.smartcall.bind;

/** A step of binding a device; startAction hands it what it works on. */
public interface IBindState {
    void startAction(Object object);
}
