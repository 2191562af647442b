/*
 * Paged cart payload: page and row counts plus merchant and item lists.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBCart {
    public Integer page_count;
    public Integer row_count;
    public List<LBCartMch> mch_list;
    public List<LBCartList> list;
}
