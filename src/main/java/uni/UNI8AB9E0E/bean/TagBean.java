/*
 * Holds a tag index and its text, both set once by the constructor.
 */
package uni.UNI8AB9E0E.bean;

/**
 * @Describe 标签bean
 */
public class TagBean {
    public Integer tagIdx;
    public String text;

    public TagBean(Integer tagIdx, String text) {
        this.tagIdx = tagIdx;
        this.text = text;
    }
}
