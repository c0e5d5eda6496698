/*
 * An ImageView that, when tapped, asks for camera and storage permission, opens a gallery picker,
 * uploads the chosen image to the FTP service and, once a thumbnail path comes back, shows the
 * local image in itself. Control flows from choosePic to the gallery, then
 * iHandlerCallBack.onSuccess, then doFileUpload on a worker thread, then doGetSltPath;
 * setSelectPic enters the same chain at doFileUpload with a known path. Results live in three
 * shared fields: clid (uploaded path), sltid (thumbnail download path) and clgs (file extension),
 * which the getters expose and cleanChoose resets. One progress dialog, replaceable through
 * setCustomProgressDialog, is shown when an upload starts and handed to each HTTP callback.
 */
package com.lanbenex.ssfw_cd.root.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lanbenex.ssfw_cd.root.bean.YhzxGetFtpIdResponse;
import com.lanbenex.ssfw_cd.root.bean.YhzxGetFtpSltResponse;
import com.lanbenex.ssfw_cd.root.bean.YhzxUploadRequest;
import com.lanbenex.ssfw_cd.root.data.Constants;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.net.NetHeaderUtil;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.util.Base64Helper;
import com.lanbenex.ssfw_commonlib.util.FileUtils;
import com.lanbenex.ssfw_commonlib.util.TimeUtil;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressLint("AppCompatCustomView")
public class ChoosePicView extends ImageView{
    /**
     * Used for Glide, the permission request and the gallery; choosePic casts it to Activity, so
     * the view has to be inflated with an Activity context.
     */
    private Context mContext;
    CustomProgressDialog mDialog;
    /**
     * Server path of the uploaded file, set as soon as the upload succeeds and before the
     * thumbnail request; empty means nothing is chosen.
     */
    String clid;
    private String sltid;
    private String clgs;
    private OnUploadSuccessListener mOnUploadSuccessListener;

    public ChoosePicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        mDialog = new CustomProgressDialog(context, "上传中...");

        // Tapping anywhere on the view starts the permission and gallery flow in choosePic.
        setClickable(true);
        setOnClickListener((View view)->{
            choosePic();
        });
    }

    /**
     * Returns the literal four-letter string "null", not a null reference, when no upload has
     * succeeded; getChooseSltId does the same for the thumbnail path.
     */
    public String getChooseId() {
        return TextUtils.isEmpty(clid) ? "null" : clid;
    }

    public String getChooseSltId() {
        return TextUtils.isEmpty(sltid) ? "null" : sltid;
    }

    /**
     * Falls back to "jpg" when no extension was recorded, which also holds after setSelectPic,
     * since only the gallery callback fills clgs.
     */
    public String getChooseGs() {
        return TextUtils.isEmpty(clgs) ? "jpg" : clgs;
    }

    /**
     * Returns true only when clid is set; on false it shows tipIfEmpty as a toast unless that tip
     * is null or empty.
     */
    public boolean checkChooseEmpty(String tipIfEmpty) {
        if(TextUtils.isEmpty(clid)) {
            if(!TextUtils.isEmpty(tipIfEmpty)) {
                UiUtils.showToastShort(tipIfEmpty);
            }
            return false;
        }
        return true;
    }

    /**
     * 上传指定的本地图片
     * @param filePath 本地文件
     */
    public void setSelectPic(String filePath) {
        // doFileUpload shows the dialog first and the tip is changed afterwards, so it reads
        // 加载中... here, while the gallery path sets 上传中....
        doFileUpload(filePath);
        mDialog.setTip("加载中...");
    }

    /**
     * 替换默认的进度框，传入null时保持不变
     * @param mDialog
     */
    public void setCustomProgressDialog(CustomProgressDialog mDialog) {
        if(mDialog != null){
            this.mDialog = mDialog;
        }
    }

    /**
     * Forgets all three results and restores CENTER scaling; the image already drawn in the view
     * is left in place.
     */
    public void cleanChoose() {
        clid = null;
        clgs = null;
        sltid = null;
        setScaleType(ScaleType.CENTER);
    }

    /**
     * 复制到临时文件上传 上传完删除
     */
    private void doFileUpload(String filePath) {
        // The dialog is shown on the calling thread before the worker starts, so the file copy and
        // the request run off that thread.
        mDialog.show();
        new Thread(()-> {
            //1.拷贝到临时文件夹
            String tmpFilePath = FileUtils.copyTemp(filePath);

            //2.上传接口
            YhzxUploadRequest upfile = new YhzxUploadRequest();
            upfile.setAppID("yhzx");
            // A random UUID with its four hyphens removed, giving 32 hex characters per upload.
            upfile.setUploadID(UUID.randomUUID().toString().replace("-", ""));
            // Each upload goes to a directory named by the current time as a 14-digit
            // yyyyMMddHHmmss stamp, so uploads within the same second share a directory.
            upfile.setFtpDirPath("/yhzx/" + TimeUtil.getNowTime("yyyyMMddHHmmss"));
            Map<String, String> param = new HashMap<>();
            // The request object is sent as JSON, Base64-encoded, in the single form field data.
            param.put("data", Base64Helper.encode(JSON.toJSONString(upfile)));

            // The FTP service is called with token headers cleared; doGetSltPath clears them again
            // before its own request.
            NetHeaderUtil.cleanTokenHeader();
            // The temp copy, not the original file, is posted as the multipart field files and is
            // deleted in both the success and the failure callback.
            CommonHttp.upload(Constants.SERVICE_URL_YHZX_FTP + "/api/v1/http/upload",
                    "files", tmpFilePath, param, new CommonHttpRequestCallback<YhzxGetFtpIdResponse>(mDialog) {
                        @Override
                        public void onHttpSuccess(YhzxGetFtpIdResponse response) {
                            //删除临时文件
                            FileUtils.deleteFile(tmpFilePath);
                            if(response != null) {
                                if(response.isSuccessful()) {
                                    // Success needs a non-empty synergy root path, which becomes
                                    // clid and keys the thumbnail request; every other outcome
                                    // ends in a toast with clid left unchanged.
                                    if(!TextUtils.isEmpty(response.getSynergyRootPath())){
                                        clid = response.getSynergyRootPath();
                                        //通知有新的图片上传完成，请获取新的图片缩略图
                                        doGetSltPath(filePath, clid);
                                    }else{
                                        UiUtils.showToastShort("上传失败");
                                    }
                                }else{
                                    // The server's message is shown when present, otherwise the
                                    // generic failure text.
                                    if(TextUtils.isEmpty(response.getMessage())) {
                                        UiUtils.showToastShort("上传失败");
                                    }else{
                                        UiUtils.showToastShort(response.getMessage());
                                    }
                                }
                            }else{
                                UiUtils.showToastShort("上传失败");
                            }
                        }

                        @Override
                        public void onHttpFail(int code, String error) {
                            //删除临时文件
                            FileUtils.deleteFile(tmpFilePath);
                            UiUtils.showToastShort("上传失败");
                        }
                    });
        }).start();
    }

    /**
     * Requests a 260x170 thumbnail of the uploaded path zlid, inserted into the query string as
     * is. On success it stores the download path in sltid and draws the local filePath, not the
     * thumbnail, with CENTER_CROP; a failed request leaves clid set and sltid unchanged.
     */
    final void doGetSltPath(String filePath, String zlid) {
        String url = Constants.SERVICE_URL_YHZX_FTP + "/api/v1/http/dowThumbnail?filePath=" + zlid + "&weight=260&height=170";
        NetHeaderUtil.cleanTokenHeader();
        CommonHttp.callGet(url, new CommonHttpRequestCallback<YhzxGetFtpSltResponse>(mDialog) {
            @Override
            public void onHttpSuccess(YhzxGetFtpSltResponse response) {
                if(response != null) {
                    if(response.isSuccessful()) {
                        if(!TextUtils.isEmpty(response.getDownloadPath())){
                            sltid = response.getDownloadPath();
                            setScaleType(ScaleType.CENTER_CROP);
                            Glide.with(mContext).load(filePath).into(ChoosePicView.this);
                        }else{
                            UiUtils.showToastShort("上传失败");
                        }
                    }else{
                        if(TextUtils.isEmpty(response.getMessage())) {
                            UiUtils.showToastShort("上传失败");
                        }else{
                            UiUtils.showToastShort(response.getMessage());
                        }
                    }
                }else{
                    UiUtils.showToastShort("上传失败");
                }
            }

            @Override
            public void onHttpFail(int code, String error) {

            }
        });
    }

    /**
     * Gallery result handler in which only onSuccess acts; the other callbacks are empty.
     */
    IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(List<String> pathList) {
            // The extension is the text after the last dot of the file name, e.g. IMG_01.jpeg
            // splits into [IMG_01, jpeg] giving jpeg; a name without a dot yields the whole name.
            // Only the first picked path is used.
            String[] temp = new File(pathList.get(0)).getName().split("\\.");
            clgs = temp[temp.length - 1];

            doFileUpload(pathList.get(0));
            mDialog.setTip("上传中...");
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onError() {
        }
    };

    /**
     * Asks for CAMERA and WRITE_EXTERNAL_STORAGE; on grant it opens the gallery with cropping off
     * and a camera button, sending results to iHandlerCallBack, and on denial it only shows a
     * toast.
     */
    private void choosePic() {
        AndPermission.with(mContext)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                                .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架（必填）
                                .iHandlerCallBack(iHandlerCallBack)     // 监听接口（必填）
                                .provider(FileUtils.AUTHORITY)   // provider(必填)
                                .crop(false)                     // 快捷开启裁剪功能，仅当单选 或直接开启相机时有效
                                .isShowCamera(true)             // 是否显示相机按钮
                                .filePath("/Gallery/Pictures")  // 图片存放路径
                                .build();
                        // The cast throws ClassCastException when the view's context is not an
                        // Activity.
                        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open((Activity)mContext);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        UiUtils.showToastShort("没有权限，无法使用");
                    }
                })
                .start();
    }

    /**
     * Loader the gallery uses to draw its own previews with Glide in CENTER_CROP; it keeps no
     * cache of its own, so clearMemoryCache has nothing to clear.
     */
    static class GlideImageLoader implements ImageLoader {

        @Override
        public void displayImage(Activity activity, Context context, String path, GalleryImageView imageView,
                                 int width, int height) {

            imageView.setScaleType(ScaleType.CENTER_CROP);
            Glide.with(context).load(path).into(imageView);
        }

        @Override
        public void clearMemoryCache() {

        }
    }

    public void setOnUploadSuccessListener(OnUploadSuccessListener mOnUploadSuccessListener) {
        this.mOnUploadSuccessListener = mOnUploadSuccessListener;
    }

    interface OnUploadSuccessListener{
        void uploadSuccess(String filePath);
    }

}
