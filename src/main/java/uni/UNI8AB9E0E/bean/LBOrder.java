/*
 * Plain holder for one page of LBOrderDetail rows with row and page counts.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBOrder {
    public List<LBOrderDetail> list;
    public Integer row_count;
    public Integer page_count;
}
