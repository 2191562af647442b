// Stand-in for youth banner 1.x (com.youth.banner), which no registry serves.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** A page was clicked; position counts from 0 in the list given to setImages. */
    void OnBannerClick(int position);
}
