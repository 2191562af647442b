package uni.UNI8AB9E0E.fragment.fa_bu;

import uni.UNI8AB9E0E.fragment.post_comment.AddGoodsCommentImageBean;

/**
 * One cell of the detail picture grid: a chosen file, or the empty "add" cell.
 */
public class AddThirdImageBean extends AddGoodsCommentImageBean {
}
