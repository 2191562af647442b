/*
 * Plays a single video full screen, looping it until the user leaves through the back button.
 * initView makes the status bar translucent with light icons. initData then reads the address from
 * the "VideoUrl" argument, attaches playback controls and starts playing. No presenter is used.
 */
package uni.UNI8AB9E0E.fragment.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

public class VideoPlayFragment extends BaseFragment
{
    @BindView(R.id.videoView)
    VideoView videoView;

    @Override
    public void initView(Bundle savedInstanceState)
    {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), false);
    }

    @OnClick(R.id.back)
    public void OnClick(View v)
    {
        int i = v.getId();
        if (i == R.id.back)
        {
            finish();
        }
    }

    @Override
    public void initData()
    {
        // The fragment must be created with arguments holding a "VideoUrl" string.
        Uri VideoUrl = Uri.parse(getArguments().getString("VideoUrl"));
        videoView.setMediaController(new MediaController(getActivity()));//VideoView的播放控制条
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer)
            {
                // 播放结束后重新播放
                videoView.start();
            }
        });
        // The completion listener is set before start, so the first run already loops.
        videoView.setVideoURI(VideoUrl);
        videoView.start();
    }

    @Override
    public IPresenter createPresenter()
    {
        // No presenter, as this screen makes no model calls.
        return null;
    }

    @Override
    public int getViewId()
    {
        return R.layout.fragment_video_play;
    }
}
