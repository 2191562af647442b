package uni.UNI8AB9E0E.ui.mvp.base;

/**
 * Models call RetrofitManager themselves; this base only gives them a common type.
 */
public class BaseModel {
}
