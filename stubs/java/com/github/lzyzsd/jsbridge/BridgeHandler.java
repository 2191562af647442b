// Stand-in for jsbridge (com.github.lzyzsd.jsbridge), which no registry serves: a native handler
// the page calls by name; function sends its answer back to the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
