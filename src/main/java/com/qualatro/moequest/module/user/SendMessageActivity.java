/*
 * Lets the user write a message to another user and send it to the server. The recipient's id
 * comes from the launching intent's "id" extra. initViews sets the title and back icon and
 * attaches the click listeners. onClick either closes the screen or checks the input and calls
 * feedback. feedback runs the request on an IO thread and handles the reply on the main thread.
 * Only a JSON reply whose "result" is 1 shows the success toast and closes the screen. Every other
 * reply, parse failure or request error shows the error_message toast.
 */
package com.qualatro.moequest.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.LogUtil;
import com.zd.chouqian.R;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SendMessageActivity extends RxBaseActivity implements View.OnClickListener{

    TextView titleTv;

    ImageView leftTv;

    EditText feedbackEt;

    Button submitBtn;


    /**
     * Set from the input on each submit click before feedback runs, because feedback sends this
     * field rather than reading the view again.
     */
    private String feedbackStr = "";

    /**
     * Recipient id from the intent's "id" extra. It is null when the extra is missing and is
     * passed to the API as is.
     */
    private String otherid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initViews(Bundle savedInstanceState) {

        titleTv.setText(R.string.send_message);
        leftTv.setBackgroundResource(R.mipmap.icon_back);
        leftTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        // Read once when the views are initialised, so the recipient is fixed for the life of this
        // screen.
        otherid=getIntent().getStringExtra("id");

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivLeftIv:
                finish();
                break;

            case R.id.submit_btn:

                // Only the exact empty string is rejected, so a message made only of spaces is
                // still sent.
                feedbackStr=feedbackEt.getText().toString();
                if(!"".equals(feedbackStr))
                    feedback();
                else
                    Toast.makeText(this,"留言不能为空哦",Toast.LENGTH_SHORT).show();


                break;

            default:;
        }
    }


    private void feedback(){
        // Sends the logged-in user id from RetrofitHelper.userid, the fixed argument "1325", the
        // recipient id and the text. The request starts when subscribe is called.
        RetrofitHelper.getEssayApi()
                .sendMessageApi(RetrofitHelper.userid,"1325",otherid,feedbackStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                               @Override
                               public void call(ResponseBody body) {

                                   try {
                                       // body.string() reads the whole response once. An
                                       // IOException here shows the error toast.
                                       String reply = body.string();
                                       try {
                                           // A body that is not JSON, or that lacks an integer
                                           // "result", shows the error toast in the catch below.
                                           JSONObject j = new JSONObject(reply);

                                           // getInt throws if "result" is missing or not a number,
                                           // and the inner catch handles it. Any integer other
                                           // than 1 shows the error toast and keeps the screen
                                           // open, so the user can retry.
                                           if (j.getInt("result") == 1) {
                                               Toast.makeText(SendMessageActivity.this,"留言成功",Toast.LENGTH_SHORT).show();
                                               // Closes the screen only after a confirmed success,
                                               // so a failed send leaves the typed text in place.
                                               finish();

                                           } else {
                                               Toast.makeText(SendMessageActivity.this, R.string.error_message, Toast.LENGTH_SHORT).show();

                                           }
                                       } catch (Exception e) {
                                           Toast.makeText(SendMessageActivity.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                                       }

                                   } catch (IOException e) {
                                       e.printStackTrace();
                                       Toast.makeText(SendMessageActivity.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                                   }

                               }
                           }, new Action1<Throwable>() {
                               // Request failures reach this action instead of the response
                               // handler. The user sees the same error toast, and the throwable's
                               // message goes to LogUtil.
                               @Override
                               public void call(Throwable throwable) {
                                   Toast.makeText(SendMessageActivity.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                                   LogUtil.all(throwable.getMessage());

                               }

                           }

                );
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sendmessage;
    }


}
