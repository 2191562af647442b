/*
 * Reports a click on a list item together with its bean and position.
 */
package uni.UNI8AB9E0E.interfa;

public interface OnItemClickListener<T> {

    void onItemClick(T bean, int position);
}
