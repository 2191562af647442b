// Stand-in for explainpermissionsutil (com.weioule.explainpermissionsutil, Kotlin), which no
// registry serves.
package com.weioule.explainpermissionsutil;

public interface Callback<T> {

    void onCallback(T t);
}
