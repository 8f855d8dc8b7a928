/*
 * Title bar that inflates common_titlebar_view into itself and exposes setters for the title text,
 * back button, two management labels and a right-side view. Only the constructor taking (Context,
 * AttributeSet), which layout XML uses, inflates the layout and fills the child fields that every
 * setter relies on. The back button closes the hosting Activity through AppManager.
 */
package com.beldetra.momd.wight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldetra.momd.R;
import com.beldetra.momd.app.AppManager;

public class HeadView extends RelativeLayout {
    private TextView titile,rightView,carmanagent,goodmanagent;
    private ImageView goback; 
    
    public HeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
       
    }
    public HeadView(Context context) {
        super(context);
    }
    public HeadView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }
    /**
     * Passing true attaches the inflated views directly to this RelativeLayout, which findView
     * then searches.
     */
    private void initview(final Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.common_titlebar_view, this, true);
        findView();
        goback.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The Context must be an Activity, or this cast throws ClassCastException when the
                // button is clicked.
                AppManager.getAppManager().finishActivity(((Activity)context));
            }
        });
    }
    private void findView(){
        titile=(TextView)findViewById(R.id.tv_headview_content);
        goback=(ImageView)findViewById(R.id.iv_headview_goback);
        rightView=(TextView)findViewById(R.id.iv_right_view);
        carmanagent=(TextView)findViewById(R.id.car_managment);
        goodmanagent=(TextView)findViewById(R.id.goods_managment);
    }
    public void setText(CharSequence content){
        titile.setText(content);
    }
    public void setGobackVisible(){
    	goback.setVisibility(VISIBLE);
    }
    public void setGobackInVisible(){
    	// GONE also frees the button's space, so the title can move over, which INVISIBLE would
    	// not allow.
    	goback.setVisibility(GONE);
    }
    /**
     * visibility takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setCarManagmentVisibility(int visibility){
    	carmanagent.setVisibility(visibility);
    }
    public void setGoodsManagmentVisibility(int visibility){
    	goodmanagent.setVisibility(visibility);
    }
    
    /**
     * This only shows the right view; its click handling is set separately through
     * setRightListener.
     */
    public void setRightResource(){
    	rightView.setVisibility(VISIBLE);
    }
    public void setRightListener(OnClickListener onclicklistener){
    	rightView.setOnClickListener(onclicklistener);
    }
}
