/*
 * Runs the account screen: it loads the user's profile, fills the nickname, phone, WeChat and
 * header rows, and routes each row tap to another screen, a dialog or a server call. A header
 * picture comes from the camera or the gallery, goes through a square crop written to
 * smallHeadPicFile, then through a Base64 upload whose returned value is sent in a second request.
 * WeChat binding goes through ShareSDK, whose callbacks post messages to a Handler, so
 * handleMessage does the server call and the UI work on the main thread. The mobile field and the
 * rows' right-hand texts hold binding state that later taps read.
 */
package com.belvovio.omk.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.bean.UserInfo;
import com.belvovio.omk.dialog.HeadpicSelectDialog;
import com.belvovio.omk.event.ModifyMobile;
import com.belvovio.omk.event.ModifyNickName;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.ui.fragment.ModifyPassWordActivity;
import com.belvovio.omk.util.BitmapUtil;
import com.belvovio.omk.util.ProgressDialogUtil;
import com.belvovio.omk.util.Util;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

public class UserAccountActivity extends BaseActivity implements PlatformActionListener, Handler.Callback {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.modify_header_img)
    SuperTextView modifyHeaderImg;
    @BindView(R.id.user_account)
    TextView userAccount;
    @BindView(R.id.modify_nick_name)
    SuperTextView modifyNickName;
    @BindView(R.id.modify_login_pwd)
    SuperTextView modifyLoginPwd;
    @BindView(R.id.modify_pay_pwd)
    SuperTextView modifyPayPwd;
    @BindView(R.id.address)
    SuperTextView address;
    @BindView(R.id.bind_we_chart)
    SuperTextView bindWeChart;
    @BindView(R.id.bind_mobile)
    SuperTextView bindMobile;
    @BindView(R.id.login_out)
    RadiusTextView loginOut;

    /**
     * The ShareSDK WeChat platform, set on a bind tap; handleMessage reads the authorised user's
     * id, token, name and icon from it.
     */
    private Platform platform;

    private HeadpicSelectDialog headpicSelectDialog;
    /**
     * Camera output file, set in getImageFromCamera; onActivityResult drops a camera result while
     * the file is missing on disk.
     */
    private File headPicFile;
    /**
     * Crop output file, replaced by a new random name on every getCropIntent call; the crop result
     * is used only when this file exists.
     */
    private File smallHeadPicFile;
    private Uri cameraUri;

    /**
     * Request codes for startActivityForResult; the camera and album results both lead on to a
     * crop request with code 2.
     */
    final int REQUEST_CODE_CAPTURE_CAMEIA = 1;
    final int REQUEST_CODE_CAPTURE_CAMEIA_CUT = 2;
    final int REQUEST_CODE_ALBUM = 100;

    private UserInfo user_info;

    /**
     * what codes posted by the ShareSDK callbacks and dispatched in handleMessage.
     */
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_COMPLETE = 4;
    private Handler handler;

    /**
     * Empty until the account loads or a ModifyMobile event arrives; while it is empty, both
     * password rows show a toast instead of opening.
     */
    private String mobile = "";///是否绑定过手机号码

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account);
        ButterKnife.bind(this);
        initToolBar(title, "账户管理", "");
        // Created on the main thread, so messages sent from the ShareSDK callbacks are handled on
        // it.
        handler = new Handler(this);

        headpicSelectDialog = new HeadpicSelectDialog(this, new HeadpicSelectDialog.OnHeadpicSelectHandler() {
            @Override
            public void onTakepicSelect() {
                getImageFromCamera();
            }

            @Override
            public void onAlbumSelect() {
                chosePicture();
            }
        });

        // Fetches the account once per creation; only a status of "success" fills the rows, and a
        // failed request leaves them unchanged.
        IHttpService.getInstance().getUserAccount(new HttpHandler() {
            @Override
            public void requestSuccess(String s) {
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getString("status").equals("success")) {
                    user_info = JSONObject.parseObject(jsonObject.getString("data"), UserInfo.class);
                    // Kept so the password rows can check for a bound phone without reading the
                    // row text.
                    mobile = user_info.getMobile();
                    modifyNickName.setRightString(user_info.getNickname());
                    // weixin equal to 1 means bound; the text set here is what a later WeChat tap
                    // compares against "去绑定".
                    bindWeChart.setRightString(user_info.getWeixin() == 1 ? "已绑定" : "去绑定");
                    bindMobile.setRightString(TextUtils.isEmpty(user_info.getMobile()) ? "去绑定" : user_info.getMobile());

                    RequestOptions options = new RequestOptions();
                    // The empty RequestOptions above is replaced; images get a 150dp corner
                    // radius, the default header as placeholder, high priority and full disk
                    // caching.
                    options = RequestOptions
                            .bitmapTransform(new RoundedCorners(DensityUtil.dp2px(150)))
                            .placeholder(R.mipmap.ic_default_header_img)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);

                    // With no face URL, the default header resource goes through the same options,
                    // so it gets the same rounding.
                    if (TextUtils.isEmpty(user_info.getFace())) {
                        Glide.with(UserAccountActivity.this)
                                .load(R.mipmap.ic_default_header_img)
                                .apply(options)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        modifyHeaderImg.setRightTvDrawableRight(resource);
                                    }
                                });
                    } else {
                        Glide.with(UserAccountActivity.this)
                                .load(user_info.getFace())
                                .apply(options)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        modifyHeaderImg.setRightTvDrawableRight(resource);
                                    }
                                });
                    }
                }
            }

            @Override
            public void requestError(String s) {
            }
        });
    }

    /**
     * Receives the new nickname posted after a change on another screen and shows it in the row.
     */
    @BusReceiver
    public void onMainThread(final ModifyNickName m) {
        modifyNickName.setRightString(m.getName());
    }

    /**
     * After a phone is bound on another screen, marks the row bound and stores the number so the
     * password rows open.
     */
    @BusReceiver
    public void onMainThread(final ModifyMobile m) {
        bindMobile.setRightString("已绑定");
        mobile = m.getName();
    }

    /**
     * Each row leads to a screen, a dialog or a server call; the pay password and login password
     * rows require a bound phone.
     */
    @OnClick({R.id.modify_nick_name, R.id.modify_pay_pwd, R.id.address, R.id.modify_header_img, R.id.modify_login_pwd, R.id.login_out, R.id.bind_we_chart, R.id.bind_mobile, R.id.user_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_nick_name://修改昵称
                startActivity(new Intent(UserAccountActivity.this, ModifyNickNameActivity.class));
                break;
            case R.id.modify_pay_pwd://修改支付密码
                ///判断是否绑定过手机号码，没有绑定则先去绑定手机号一。
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show("请先绑定手机号");
                    return;
                }
                startActivity(new Intent(UserAccountActivity.this, ModifyPassWordActivity.class));
                break;
            case R.id.address://地址列表
                startActivity(new Intent(UserAccountActivity.this, AddressListActivity.class));
                break;
            case R.id.modify_header_img://修改头像
                // Shows the picture source dialog only when it is not already showing, so repeated
                // taps don't stack it.
                if (headpicSelectDialog != null && !headpicSelectDialog.isShowing()) {
                    headpicSelectDialog.show();
                }
                break;
            case R.id.login_out://退出登录
                // Logging out deletes the stored user id and user info from Hawk, opens the login
                // screen and finishes this one.
                Hawk.delete("user_id");
                Hawk.delete("userInfo");
                startActivity(new Intent(UserAccountActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.modify_login_pwd:
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show("请先绑定手机号");
                } else {
                    startActivity(new Intent(UserAccountActivity.this, FindPwdActivity.class));
                }
                break;
            case R.id.bind_we_chart:
                // The row text is the binding state: "去绑定" starts authorisation, and any other
                // text unbinds on the server.
                if (bindWeChart.getRightString().equals("去绑定")) {
                    platform = ShareSDK.getPlatform(Wechat.NAME);
                    // authorize shows a loading dialog and requests the user profile; the result
                    // comes back through onComplete, onError or onCancel.
                    authorize(platform);
                    platform.removeAccount(true);
                } else {
                    IHttpService.getInstance().unBindWeChat(new HttpHandler() {
                        @Override
                        public void requestSuccess(String s) {
                            JSONObject jsonObject = JSON.parseObject(s);
                            if (jsonObject.getString("status").equals("success")) {
                                ToastUtils.show("解绑成功");
                                // Only a success status flips the row back, so a failed unbind
                                // keeps the row on the unbind path and shows the server's data
                                // message.
                                bindWeChart.setRightString("去绑定");
                            } else {
                                ToastUtils.show(jsonObject.getString("data"));
                            }
                        }

                        @Override
                        public void requestError(String s) {
                        }
                    });
                }

                break;
            case R.id.bind_mobile:
                // Only an unbound phone opens the bind screen; a bound one just shows a toast.
                if (bindMobile.getRightString().equals("去绑定")) {
                    startActivity(new Intent(UserAccountActivity.this, BindMobileActivity.class));
                } else {
                    ToastUtils.show("当前账户已绑定手机号");
                }
                break;
        }
    }

    /**
     * 进入系统相册选择图片地址
     */
    private void chosePicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_ALBUM);
    }

    private void authorize(Platform plat) {
        ProgressDialogUtil.showLoading(this, "正在绑定...");
        if (plat == null) {
            return;
        }
        // Listener callbacks land in this activity; SSO is turned off, and showUser(null) requests
        // the authorised user's own profile.
        plat.setPlatformActionListener(this);
        //关闭sso授权
        plat.SSOSetting(false);
        //获取用户资料
        plat.showUser(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result is dropped when the planned camera file is missing.
        if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA && headPicFile != null) {
            if (!headPicFile.exists()) {
                return;
            }
        }

        if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA && resultCode == RESULT_OK) {//相机
            // On API 24 and up the capture file is shared as a content Uri through the app's
            // fileprovider authority; older versions take a plain file Uri.
            if (Build.VERSION.SDK_INT >= 24) {
                /*7.0以上要通过FileProvider将File转化为Uri*/
                cameraUri = FileProvider.getUriForFile(UserAccountActivity.this, getPackageName() + ".fileprovider", headPicFile);
            } else {/*7.0以下则直接使用Uri的fromFile方法将File转化为Uri*/
                cameraUri = Uri.fromFile(headPicFile);
            }
            startActivityForResult(getCropIntent(cameraUri), REQUEST_CODE_CAPTURE_CAMEIA_CUT);
        } else if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {   //相册
            // The gallery's returned Uri goes straight to the crop step.
            startActivityForResult(getCropIntent(data.getData()), REQUEST_CODE_CAPTURE_CAMEIA_CUT);
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA_CUT && resultCode == RESULT_OK) {
            // The crop result is read from smallHeadPicFile, set when the crop intent was built,
            // not from the returned Intent.
            if (smallHeadPicFile != null && smallHeadPicFile.exists()) {
                Bitmap obmp = BitmapUtil.createImage(smallHeadPicFile.getPath());

                RequestOptions options = new RequestOptions();
                options = RequestOptions
                        .bitmapTransform(new RoundedCorners(DensityUtil.dp2px(150)))
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                // The cropped bitmap is shown right away, before the upload finishes.
                Glide.with(UserAccountActivity.this)
                        .load(obmp)
                        .apply(options)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                modifyHeaderImg.setRightTvDrawableRight(resource);
                            }
                        });

                // Uploads in two steps: the Base64 image upload returns a value in data, and the
                // second request sends it for the user. The dialog is dismissed on final success
                // or when either step fails, which shows "上传失败".
                IHttpService.getInstance().upLoadFileForBase64(BitmapUtil.bitmapToBase64(obmp), new HttpHandler() {
                    @Override
                    public void requestSuccess(String s) {
                        JSONObject jsonObject = JSON.parseObject(s);
                        if (jsonObject.getString("status").equals("success")) {
                            String headPic = jsonObject.getString("data");
                            IHttpService.getInstance().upLoadForUserId(headPic, new HttpHandler() {
                                @Override
                                public void requestSuccess(String s) {
                                    JSONObject jsonObject = JSON.parseObject(s);
                                    if (jsonObject.getString("status").equals("success")) {
                                        ToastUtils.show("上传成功");
                                        headpicSelectDialog.dismiss();
                                    }
                                }

                                @Override
                                public void requestError(String s) {
                                    ToastUtils.show("上传失败");
                                    headpicSelectDialog.dismiss();
                                }
                            });
                        } else {
                            ToastUtils.show("上传失败");
                            headpicSelectDialog.dismiss();
                        }
                    }

                    @Override
                    public void requestError(String s) {
                        ToastUtils.show("上传失败");
                        headpicSelectDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * 图片裁剪
     */
    private Intent getCropIntent(Uri saveUri) {
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        intent.setDataAndType(saveUri, "image/*");
        intent.putExtra("crop", "true");
        // Equal aspect values give a square crop, which is scaled to 300 by 300 pixels.
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 2);
        //返回数据的大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);

        //把Intent中输出的目标文件路径更换成大的目标路径
        smallHeadPicFile = Util.getFileByPath("/image/", UUID.randomUUID().toString() + ".png");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(smallHeadPicFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString()); //输出格式

        // Lets the crop activity read the source Uri, which for camera shots on API 24 and up is a
        // fileprovider content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * 打开相机界面
     */
    protected void getImageFromCamera() {
        String state = Environment.getExternalStorageState();
        // The capture file lives on external storage, so capture starts only when that storage is
        // mounted.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A random name without an extension; the same file is read back later for cropping.
            headPicFile = Util.getFileByPath("/image/", UUID.randomUUID().toString());

            if (Build.VERSION.SDK_INT >= 24) {
                cameraUri = FileProvider.getUriForFile(UserAccountActivity.this, getPackageName() + ".fileprovider", headPicFile);
            } else {
                cameraUri = Uri.fromFile(headPicFile);
            }

            // The camera writes the full picture to this Uri instead of returning it in the result
            // Intent.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(getImageByCamera, REQUEST_CODE_CAPTURE_CAMEIA);
        } else {
            ToastUtils.show("请确认已经插入SD卡");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL: {
                ToastUtils.show("授权操作已取消");
                ProgressDialogUtil.dismiss(UserAccountActivity.this);
            }
            break;
            case MSG_AUTH_ERROR: {
                ToastUtils.show("需要下载微信端");
                ProgressDialogUtil.dismiss(UserAccountActivity.this);
            }
            break;
            case MSG_AUTH_COMPLETE: {
                if (platform != null) {
                    // Credentials come from the platform field's database, not from msg.obj; the
                    // loading dialog is dismissed on both success and error.
                    IHttpService.getInstance().bindWeChat(platform.getDb().getUserId(), platform.getDb().getToken(), platform.getDb().getUserName(), platform.getDb().getUserIcon(), new HttpHandler() {
                        @Override
                        public void requestSuccess(String s) {
                            JSONObject jsonObject = JSON.parseObject(s);
                            if (jsonObject.getString("status").equals("success")) {
                                ToastUtils.show("绑定成功");
                                bindWeChart.setRightString("已绑定");
                            } else {
                                ToastUtils.show(jsonObject.getString("data"));
                            }
                            ProgressDialogUtil.dismiss(UserAccountActivity.this);
                        }

                        @Override
                        public void requestError(String s) {
                            ProgressDialogUtil.dismiss(UserAccountActivity.this);
                        }
                    });
                }
            }
            break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Only the user-info action posts a message; msg.obj carries the platform name and result
        // map, but handleMessage does not read it.
        if (action == Platform.ACTION_USER_INFOR) {//如果用户信息获取成功
        Message msg = new Message();
        msg.what = MSG_AUTH_COMPLETE;
        msg.obj = new Object[]{platform.getName(), res};
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        if (i == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
        }
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (i == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);
        }
    }
}
