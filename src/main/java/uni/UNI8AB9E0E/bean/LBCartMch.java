/*
 * Plain holder grouping cart entries under one id and name, with a selection flag.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBCartMch {
   public  Integer id;
   public String name;
   /**
    * Starts at 0 rather than null, so reading or unboxing it works before anything sets it.
    */
   public Integer isSelect = 0;
   public List<LBCartList> list;
}
