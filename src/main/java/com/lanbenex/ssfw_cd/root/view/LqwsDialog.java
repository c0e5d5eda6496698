/*
 * A dialog showing a QR code image, whose save button writes that image to storage and adds it to
 * the system gallery. The BaseDialog hooks supply the layout, find the button in initView and wire
 * it in initThing; the dialog closes on back or on a tap outside.
 */
package com.lanbenex.ssfw_cd.root.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_commonlib.ui.BaseDialog;
import com.lanbenex.ssfw_commonlib.util.ImageUtils;
import com.lanbenex.ssfw_commonlib.util.UiUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;

public class LqwsDialog extends BaseDialog {
    /**
     * Used both as the saved file's name and as its title in the gallery.
     */
    private String myQrcodeName = "成都领取文书小程序二维码";
    private TextView tvSave;
    public LqwsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        view.setBackgroundResource(R.drawable.bg_main_white);
        tvSave = findViewById(R.id.tv_save);
    }

    @Override
    protected int getXmlLayout() {
        return R.layout.dialog_lqws;
    }

    @Override
    protected void initThing() {
        // tvSave is assigned in initView, so this wiring depends on initView having run first;
        // each tap asks for the read and write storage permissions again.
        tvSave.setOnClickListener((View v)->{
            AndPermission.with(mContext)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(permissions -> {
                        //保存二维码
                        String path = ImageUtils.saveImageByPng(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_lqws_qr_code, null),
                                myQrcodeName);
                        try {
                            // insertImage throws FileNotFoundException when nothing exists at the
                            // saved path; in either case the scan broadcast and dismiss below
                            // still run.
                            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), path, myQrcodeName, null);
                            UiUtils.showToastShort("保存成功,保存路径为：" + path);
                        }catch (FileNotFoundException ex) {
                            UiUtils.showToastShort("保存失败");
                            ex.printStackTrace();
                        }
                        // 最后通知图库更新
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                        dismiss();
                    })
                    .onDenied(permissions -> {
                        // On denial the system settings page for this app is opened so the
                        // permissions can be granted there; FLAG_ACTIVITY_NEW_TASK lets
                        // startActivity work when mContext is not an Activity.
                        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        UiUtils.showToastShort("请允许读取及存储权限");
                    })
                    .start();
        });
    }

    @Override
    protected boolean hasTopLayout() {
        return false;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }
}
