package com.beldetra.momd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Plays the "url" extra and shows the post's title, type, rating and intro. The back button
 * calls back() through the layout.
 */
public class MediaPlayDetailsActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mediaplay_details);

		Intent intent = getIntent();
		((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("titles"));
		((TextView) findViewById(R.id.introduction1)).setText("类型：" + intent.getStringExtra("type"));
		((TextView) findViewById(R.id.score)).setText("评分：" + intent.getStringExtra("rating"));
		((TextView) findViewById(R.id.introduction2)).setText(intent.getStringExtra("intro"));

		VideoView videoView = (VideoView) findViewById(R.id.videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(intent.getStringExtra("url")));
		videoView.start();
	}
}
