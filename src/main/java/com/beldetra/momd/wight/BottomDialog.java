/*
 * Dialog in the common_dlg_style theme that shows a message with a positive button and a cancel
 * button. Each setter returns the dialog so calls can be chained before show().
 */
package com.beldetra.momd.wight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beldetra.momd.R;

public class BottomDialog extends Dialog implements android.view.View.OnClickListener {

	private TextView pos_btn;

	public BottomDialog(Context context) {
		super(context, R.style.common_dlg_style);

		setContentView(R.layout.layout_bottom_dialog);

		pos_btn = (TextView) findViewById(R.id.submit_btn);

		View cancalBtn = findViewById(R.id.cancel_btn);

		cancalBtn.setOnClickListener(this);
	}

	/**
	 * Only the cancel button uses this listener; the positive button dismisses the dialog only if
	 * the listener passed to setPosListener does so.
	 */
	@Override
	public void onClick(View v) {
		this.dismiss();
	}

	public BottomDialog setContent(String content) {
		TextView textview = (TextView) findViewById(R.id.dialog_content_tv);
		textview.setText(content);
        return this;
	}

	public BottomDialog setPosListener(View.OnClickListener listener) {		
		pos_btn.setOnClickListener(listener);
        return this;
	}
	
	public BottomDialog setPosText(String text) {
		pos_btn.setText(text);
        return this;
	}

}
