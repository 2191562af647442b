package uni.UNI8AB9E0E.fragment.fa_bu;

import android.content.Context;

/**
 * The detail picture grid of the publish form.
 */
public class AddFaBuThirdAdapter extends AddFaBuImageAdapter<AddThirdImageBean> {

    public AddFaBuThirdAdapter(Context context) {
        super(context);
    }

    @Override
    AddThirdImageBean newBean() {
        return new AddThirdImageBean();
    }
}
