/*
 * Connects the video fragment's layout to its code: it fills the videoView field and sends
 * back-button clicks to the fragment's OnClick. The constructor must run after the layout is
 * inflated, and unbind clears both links exactly once.
 */
package uni.UNI8AB9E0E.fragment.video;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class VideoPlayFragment_ViewBinding implements Unbinder
{
    private VideoPlayFragment target;

    private View backView;

    public VideoPlayFragment_ViewBinding(final VideoPlayFragment target, View source)
    {
        this.target = target;

        View view;
        // Throws if the layout lacks R.id.videoView, naming the field in the message.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        VideoPlayFragment target = this.target;
        // A second unbind call fails here instead of running on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
