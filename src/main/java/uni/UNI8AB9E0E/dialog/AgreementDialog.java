/*
 * Shows a privacy agreement dialog that cannot be cancelled and whose text links to a privacy
 * policy page, which is also loaded into an embedded WebView. Tapping agree notifies the optional
 * listener, stores the acceptance in preferences, dismisses the dialog and reports consent to the
 * AMap location SDK. Tapping cancel ends the app process instead.
 */
package uni.UNI8AB9E0E.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.fragment.web.WebFragment;
import uni.UNI8AB9E0E.kit.MyPreferences;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;

public class AgreementDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvAgree;
    private TextView tvCotent;
    private WebView wv_yin;


    public interface OnClickItemListener{
        void onAgree();
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setCancelContent(String con){
        if (tvCancel != null)
        tvCancel.setText(con);
    }
    public void setOkContent(String con){
        if (tvAgree != null)
            tvAgree.setText(con);
    }
    private OnClickItemListener onClickItemListener;

    public AgreementDialog(Context context) {
        // The layout must be set before initView runs, because findViewById only searches the
        // content view.
        super(context, R.style.NoBgDialog);
        setContentView(R.layout.dialog_agreement);
        initView();
    }

    private void initView() {
        // With cancelling off, the back button and outside taps cannot close the dialog, so the
        // user has to choose one of the two buttons.
        setCancelable(false);
        String data = "        尊敬的用户，您在点击同意前，请您认真阅读，充分理解各条款内容，我们将收集你的设备信息，如您不同意《隐私政策》的任何条款您应停止访问、使用约饭APP。";
        String agreement = new String(data);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAgree = findViewById(R.id.tv_agree);
        tvCotent = findViewById(R.id.tv_content);
        wv_yin = findViewById(R.id.wv_yin);
        wv_yin.loadUrl("http://www.privacy-host.example/yin.html");
        //设置富文本
        SpannableStringBuilder span = new SpannableStringBuilder(agreement);

        //隐私政策span
        ClickableSpan clickS = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The policy URL goes to WebFragment under the INTENT_KEY1 key, and that fragment
                // is opened inside the toolbar activity.
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_KEY1","http://www.privacy-host.example/yin.html");
                WtoolBarFragmentActivity.createFragment(getContext(), WebFragment.class,bundle);

            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // 设置文字颜色
                ds.setColor(Color.parseColor("#51A1FE"));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
        //《隐私政策》
        span.setSpan(clickS, 56, 62 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span set just above covers indices 56 to 62, end excluded. Eight leading spaces plus
        // 48 characters end at index 55, so 《 at 56 through 》 at 61 become clickable, and these
        // bounds must move if the text changes.
        tvCotent.setMovementMethod(LinkMovementMethod.getInstance());
        // The transparent highlight stops a coloured background from showing when the link is
        // pressed.
        tvCotent.setHighlightColor(Color.parseColor("#00000000"));
        tvCotent.setText(span);
        // 不同意则直接退出应用
        tvCancel.setOnClickListener(view -> {
            // Killing the process leaves the app without storing any agreement.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        });
        tvAgree.setOnClickListener(view -> {
            if (onClickItemListener!=null)
                onClickItemListener.onAgree();
            // The listener runs before the acceptance is saved and the dialog is dismissed.
            MyPreferences.getInstance(getContext()).setFirstAgreePrivacyAgreement(true);
            dismiss();
            // This tells the AMap SDK that the privacy notice was shown and contains its terms.
            AMapLocationClient.updatePrivacyShow(getContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getContext(), true);

        });
    }
}
