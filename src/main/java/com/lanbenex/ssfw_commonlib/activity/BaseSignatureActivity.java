/*
 * Signature screen: a SignaturePad added to fl_sign records finger strokes into its own bitmap,
 * drawn over ivOriginal. 清除 erases the bitmap. 保存 writes it as a PNG to a new file in the cache
 * folder and passes that path to saveOperate. Only a drawable in ivOriginal, which
 * loadOriginalSignByNetUrl supplies, lets saveClickOnNotSignature handle a save without strokes.
 */
package com.lanbenex.ssfw_commonlib.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanbenex.ssfw_commonlib.R;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A signature pad over the stored signature. 保存 with strokes saves them as a PNG in the cache
 * folder and hands its path to saveOperate; without strokes, saveClickOnNotSignature handles the
 * tap while a stored signature is shown, else the user is asked to sign first.
 */
public abstract class BaseSignatureActivity extends BaseActivity {
    private ImageView ivOriginal;
    private SignaturePad signaturePad;

    protected abstract void saveOperate(String signPath);

    /**
     * Called on a save without strokes while the stored signature is shown; true when handled.
     */
    protected boolean saveClickOnNotSignature() {
        return false;
    }

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("签名");
        ivOriginal = findViewById(R.id.iv_original);
        signaturePad = new SignaturePad(this);
        ((FrameLayout) findViewById(R.id.fl_sign)).addView(signaturePad);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initThing() {
        findViewById(R.id.tv_clear).setOnClickListener(v -> signaturePad.clear());
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            if (!signaturePad.hasStroke()) {
                // The hook runs only while ivOriginal has a drawable; if there is none, or the
                // hook returns false, the user is asked to sign.
                if (ivOriginal.getDrawable() == null || !saveClickOnNotSignature()) {
                    UiUtils.showToastShort("请先签名");
                }
                return;
            }
            // The time in milliseconds gives each save its own file name, so a path already passed
            // to saveOperate is not overwritten by the next save.
            File file = new File(getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG keeps the transparent background around the strokes; as a lossless format it
                // ignores the quality value 100.
                signaturePad.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // On a write error only the toast shows, and saveOperate is not called.
                UiUtils.showToastShort("保存失败");
                return;
            }
            saveOperate(file.getAbsolutePath());
        });
    }

    /**
     * Shows the signature stored on the server under the pad.
     */
    protected void loadOriginalSignByNetUrl(String url) {
        // Glide loads the image asynchronously; until it arrives, ivOriginal has no drawable, and
        // a save without strokes gets the 请先签名 toast.
        Glide.with(this).load(url).into(ivOriginal);
    }

    /**
     * Draws finger strokes onto a transparent bitmap of its own size.
     */
    private static class SignaturePad extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        /**
         * Matches the view's size; it stays null until the first layout with a positive size, and
         * onTouchEvent ignores touches until then.
         */
        private Bitmap bitmap;
        private Canvas canvas;
        /**
         * Set only by a move; a tap that does not move draws nothing and does not count as
         * signing.
         */
        private boolean stroke;

        SignaturePad(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // A new size replaces the bitmap, so earlier strokes are lost and the stroke flag
            // resets with them.
            if (w > 0 && h > 0) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                stroke = false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (canvas == null) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The path holds only the current stroke, and each move draws the whole path again
                // onto the bitmap, which keeps the line continuous.
                path.lineTo(event.getX(), event.getY());
                canvas.drawPath(path, paint);
                stroke = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Reset on release, so the next touch starts a new line instead of joining this
                // one.
                path.reset();
            }
            invalidate();
            // Returning true claims the gesture, so the move and up events keep coming to this
            // view.
            return true;
        }

        @Override
        protected void onDraw(Canvas c) {
            if (bitmap != null) {
                c.drawBitmap(bitmap, 0, 0, null);
            }
        }

        boolean hasStroke() {
            return stroke;
        }

        void clear() {
            if (bitmap != null) {
                // Erasing to transparent keeps the bitmap and its size and removes only the
                // strokes.
                bitmap.eraseColor(Color.TRANSPARENT);
            }
            stroke = false;
            invalidate();
        }
    }
}
