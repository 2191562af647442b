// Stand-in for jsbridge (com.github.lzyzsd.jsbridge), which no registry serves: receives the
// data a handler answers with.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
