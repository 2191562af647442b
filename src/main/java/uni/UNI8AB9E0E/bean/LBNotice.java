/*
 * Plain holder for one notice's content text.
 */
package uni.UNI8AB9E0E.bean;

public class LBNotice {
   public String content;
}
