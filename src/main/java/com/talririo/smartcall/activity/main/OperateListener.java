/*
 * Callback through which message-list editing and deletion states get reported.
 */
package com.talririo.smartcall.activity.main;

public interface OperateListener {

  void msgEditEnable(boolean enable);

  void msgDeleteEnable(boolean enable);

  void msgDeleteSuccess();

}
