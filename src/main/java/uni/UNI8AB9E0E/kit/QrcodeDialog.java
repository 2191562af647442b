/*
 * A dialog with a fixed "核销码" title and an image loaded from the URL given to the constructor,
 * which closes when the user taps outside it.
 */
package uni.UNI8AB9E0E.kit;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import uni.UNI8AB9E0E.R;

public class QrcodeDialog extends Dialog {
    private ImageView qrcode;
    private TextView qrtitle;
    private String imgurl;

    public QrcodeDialog(Context context, String img) {
        super(context, R.style.AppTheme_Dialog);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.qrcodedialog);
        setCanceledOnTouchOutside(true);
        // imgurl is assigned before initView, which uses it to load the image.
        imgurl = img;
        initView();
    }


    private void initView() {
        qrcode = findViewById(R.id.qrcode);
        qrtitle = findViewById(R.id.qrtitle);
        qrtitle.setText("核销码");
        AppUtils.loadImage(imgurl, qrcode);
    }

}
