/*
 * Base for the app's screens. onCreate removes the window title before the framework sets up the
 * window, then looks up two optional title TextViews and builds a shared Volley error listener
 * that passes failures to showVolleyError. Subclasses get helpers for toasts, a single tracked
 * progress dialog, EditText checks for empty text or a regex, and dialogs built on BottomDialog.
 * The progress dialog reference is shared state: showProgressDlg replaces it, and
 * dismissProgressDlg, which the error path also calls, closes the latest one.
 */
package com.beldetra.momd;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.beldetra.momd.wight.BottomDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * activity基类，定义一些必要的共用方法，如显示loading等
 */
public abstract class BaseActivity extends FragmentActivity{
    /**
     * Holds only the dialog from the most recent showProgressDlg call; a second call overwrites
     * the reference without dismissing the first dialog.
     */
    private Dialog progress_dlg;

    /**
     * Assigned at the end of onCreate, so it is null until a subclass has called super.onCreate.
     */
    protected Response.ErrorListener defaultErrorListener;

    protected TextView title_tv;
    protected TextView title_tv1;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is added, so this runs ahead of
        // super.onCreate, and overrides of requestWindowFeature also run that early.
        requestWindowFeature();
        super.onCreate(savedInstanceState);


        // A subclass that calls super.onCreate before setContentView reaches these lookups before
        // its layout exists, so the fields can end up null; setMyTitle and setMyTitle1 check for
        // that.
        findToolbarView();



        defaultErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showVolleyError(error);
            }
        };
    }


    protected void requestWindowFeature() {
        //去掉activity的标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }


    protected void findToolbarView() {
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv1 = (TextView) findViewById(R.id.title_tv1);

    }

    /**
     * 设置标题栏的title
     * @param title
     */
    protected void setMyTitle(String title) {
        // Does nothing when the view was not found, so a layout without a title view is allowed.
        if(title_tv != null) {
            title_tv.setVisibility(View.VISIBLE);
            title_tv.setText(title);
        }
    }
    /**
     * 设置标题栏的title
     * @param title
     */
    protected void setMyTitle1(String title) {
        if(title_tv1 != null) {
            title_tv1.setVisibility(View.VISIBLE);
            title_tv1.setText(title);
        }
    }


    protected void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void showError() {}

    protected void showAndSaveError() {
        showError();
    }

    protected void saveError() {}

    /**
     * 显示loading，loading框不会自动消失，程序员需自行在适当的时机消掉
     */
    public void showProgressDlg() {
        // Uses an empty title; the dialog stays open until dismissProgressDlg is called.
        showProgressDlg("", "拼命加载中");
    }

    protected void showVolleyError(VolleyError error) {
        // Every request failure first closes the loading dialog, so callers that pass
        // defaultErrorListener need not dismiss it themselves.
        dismissProgressDlg();
        // Timeouts and no-connection errors get their own messages; any other error shows its own
        // getMessage() text.
        if(error instanceof TimeoutError) {
            Log.d("友情提醒", "服务器打开了吗,地址为：http://app.vmoiver.com");
            showToast("服务器连接超时");
        }else if(error instanceof NoConnectionError) {
            showNetConnectionException();
        }else{
            showToast(error.getMessage());
        }
    }

    /**
     * 校验文本框非空
     * @param editText
     * @return
     */
    protected final boolean editViewValidate(EditText editText) {
        // A null view, null text and empty text all fail; whitespace-only text such as "  "
        // passes.
        return (editText != null) && (editText.getText() != null) && !editText.getText().toString().equals("");
    }

    /**
     * 校验函数
     * @param editText
     * @param regular 验证正则表达式
     * @return
     */
    protected final boolean editViewValidate(EditText editText, String regular) {
        // The regex must match the whole text because validateRegular uses matches(): "\\d+"
        // accepts "123" but rejects "12a".
        return (editText != null) && (editText.getText() != null)
                && !"".equals(editText.getText().toString())
                && validateRegular(editText.getText().toString(), regular);
    }

    protected void showProgressDlg(String title, String msg) {
        progress_dlg = ProgressDialog.show(this, title, msg);
    }

    protected void dismissProgressDlg() {
        // Skips the dismissal while the activity is finishing; the reference is kept after
        // dismissing.
        if(!isFinishing() && progress_dlg != null) {
            progress_dlg.dismiss();
        }
    }

    private final boolean validateRegular(String value, String regular) {
        // The pattern is compiled on every call; an invalid regex throws PatternSyntaxException to
        // the caller.
        Pattern p = Pattern.compile(regular);
        Matcher m = p.matcher(value);
        return m.matches();
    }

    protected void showNetConnectionException() {
        final BottomDialog dialog = new BottomDialog(this);
        dialog.setPosText("确认").setContent("亲，好像没有连网哦，去打开好吗？")
                .setPosListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Intent i;
                        // Newer releases open the general settings screen; older ones address the
                        // wireless settings component by its explicit class name.
                        if( Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 ) {
                            i = new Intent(Settings.ACTION_SETTINGS);
                        } else {
                            i = new Intent();
                            final ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                            i.setComponent(cn);
                            i.setAction(Intent.ACTION_VIEW);
                        }
                        // The intent is started from the application context, which has no task of
                        // its own, so NEW_TASK is required.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplication().startActivity(i);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    protected Dialog showDialog(String title, String content, String posText, String negText,
                                View.OnClickListener posListener, View.OnClickListener negListener) {
        final BottomDialog dialog = new BottomDialog(this);
        // Each part is applied only when it is non-null, so a null argument keeps BottomDialog's
        // own text or handler.
        if(title != null) {
            dialog.setTitle(title);
        }
        if(posText != null) {
            dialog.setPosText(posText);
        }
        if(content != null) {
            dialog.setContent(content);
        }

        // The negative button is found by its id cancel_btn inside the dialog's layout, and its
        // text is replaced here.
        if(negText != null) {
            ((TextView) dialog.findViewById(R.id.cancel_btn)).setText(negText);
        }

        if(posListener != null) {
            dialog.setPosListener(posListener);
        }
        if(negListener != null) {
            dialog.findViewById(R.id.cancel_btn).setOnClickListener(negListener);
        }

        dialog.show();

        // Returned so the caller can dismiss or keep a reference to the open dialog.
        return dialog;
    }

    /**
     * Meant for use as an onClick handler declared in a layout; it closes the screen.
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
