/*
 * Lets the user pick an image, decodes a QR code from it, shows a redrawn QR preview, and sends
 * the decoded text over BLE for the card kind given by `step`. `init` fills three instruction
 * texts and the title from `step`, then wires the card view to the image picker and the button to
 * `pushCard`. The picked image returns through `onActivityResult`, and `decodeQrFromIntent` stores
 * the decoded text in `qrContent`. `pushCard` reads that field, so it sends nothing and shows the
 * failure tip until a decode has succeeded. `step` is set through `setStep` by the injector.
 */
package com.evritix.zrun.ui.device.card;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.AppUtils;
import com.kongzue.dialogx.dialogs.PopTip;
import com.evritix.zrun.R;

import java.util.Hashtable;

import base.BaseActivity;

import com.journeyapps.barcodescanner.BarcodeEncoder;

import coil3.SingletonImageLoader;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;

import app.qrcode.QrCodeReader;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;

import app.ble.AppBleManager;

import adapter.BitmapDecoder;

import app.binding.ThemeCardBinding;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

public final class CardPushActivity extends BaseActivity<ThemeCardBinding> {

    /**
     * Expected to be 2 to 5 as sent by `CardActivity`. Any other value, including the default 0,
     * keeps the default strings in `init` and matches no case in `pushCard`.
     */
    public int step;

    /**
     * Marks the picker result so `onActivityResult` can tell it from other results.
     */
    public final int requestCode = 2;

    /**
     * Empty until a decode succeeds; a later successful decode overwrites it, and a failed one
     * keeps the previous content.
     */
    public String qrContent = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_push;
    }

    @Override
    public void init() {
        // These defaults cover steps outside 2 to 5. Cases 2 and 3 use `wallet_title` and cases 4
        // and 5 use `carte_title`, so step 4, for example, gives `carte_title` with `notify_qq`.
        int step1 = R.string.wallet_title;
        int type = R.string.notify_wechat;
        switch (step) {
            case 2:
                step1 = R.string.wallet_title;
                type = R.string.notify_wechat;
                break;
            case 3:
                step1 = R.string.wallet_title;
                type = R.string.notify_alipay;
                break;
            case 4:
                step1 = R.string.carte_title;
                type = R.string.notify_qq;
                break;
            case 5:
                step1 = R.string.carte_title;
                type = R.string.notify_wechat;
                break;
        }
        String step1Str = getString(R.string.card_bind_step_1, getString(type));
        Intrinsics.checkNotNullExpressionValue(step1Str, "getString(...)");
        ((ThemeCardBinding) getBinding()).firstTv.setText(step1Str);
        // The step-two text takes three arguments in order: app name, card-kind title, and the
        // item name.
        String step2Str = getString(R.string.card_bind_step_2, new Object[]{AppUtils.getAppName(), getString(step1), getString(type)});
        Intrinsics.checkNotNullExpressionValue(step2Str, "getString(...)");
        ((ThemeCardBinding) getBinding()).secondTv.setText(step2Str);
        String step3Str = getString(R.string.card_bind_step_3, getString(type));
        Intrinsics.checkNotNullExpressionValue(step3Str, "getString(...)");
        ((ThemeCardBinding) getBinding()).thirdTv.setText(step3Str);
        String title = getString(type);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        Toolbar toolbar = ((ThemeCardBinding) getBinding()).toolbar.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        setupToolbar(title, toolbar);
        ((ThemeCardBinding) getBinding()).cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                CardPushActivity.openImagePicker(CardPushActivity.this, v);
            }
        });
        ((ThemeCardBinding) getBinding()).themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                CardPushActivity.onPushButtonClick(CardPushActivity.this, v);
            }
        });
    }

    public static final void onPushButtonClick(CardPushActivity pushActivity, View v) {
        pushActivity.pushCard();
    }

    public static final void openImagePicker(CardPushActivity cardPushActivity, View v) {
        Intent it = new Intent("android.intent.action.GET_CONTENT");
        it.setType("image/*");
        cardPushActivity.startActivityForResult(it, cardPushActivity.requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is `Activity.RESULT_OK`. Cancelled picks and other request codes skip decoding but
        // still reach `super`.
        if (resultCode == -1 && requestCode == this.requestCode && data != null) {
            decodeQrFromIntent(data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void decodeQrFromIntent(Intent data) {
        if (data != null) {
            // A missing uri makes `decodeQrCode` return null, which leads to the error tip below.
            Result qrResult = decodeQrCode(data.getData());
            if (qrResult != null) {
                String result = qrResult.getText();
                Intrinsics.checkNotNullExpressionValue(result, "getText(...)");
                // Stored before the preview is built, so a failure while encoding or loading the
                // preview still leaves the content ready to push.
                this.qrContent = result;
                Bitmap bitmap = null;
                MultiFormatWriter writer = new MultiFormatWriter();
                try {
                    // Re-encodes the decoded text as a 600 by 600 QR matrix, so the preview shows
                    // a clean code rather than the picked photo.
                    BitMatrix matrix = writer.encode(qrResult.getText(), BarcodeFormat.QR_CODE, 600, 600);
                    bitmap = new BarcodeEncoder().createBitmap(matrix);
                    ImageView imageView = ((ThemeCardBinding) getBinding()).iconIv;
                    Intrinsics.checkNotNullExpressionValue(imageView, "ivBusinessCard");
                    // The singleton image loader places the bitmap into `iconIv` asynchronously.
                    SingletonImageLoader.get(imageView.getContext()).enqueue(ImageRequests_androidKt.target(new ImageRequest.Builder(imageView.getContext()).data(bitmap), imageView).build());
                } catch (Exception ignored) {
                    // The preview is optional; the decoded content is already stored
                }
            } else {
                // Shown whenever `decodeQrCode` returns null: no uri, no bitmap, or no readable
                // code.
                PopTip.show("未识别到二维码").iconError();
            }
        }

    }

    public final void pushCard() {
        // Only non-empty content is sent. The first argument is 1 for the wallet steps 2 and 3 and
        // 0 for the carte steps 4 and 5; the second is 0, 3, 1 and 0 for steps 2 to 5.
        if (this.qrContent.length() > 0) {
            switch (step) {
                case 2:
                    AppBleManager.Companion.getInstance().bindQrCode(1, 0, this.qrContent);
                    break;
                case 3:
                    AppBleManager.Companion.getInstance().bindQrCode(1, 3, this.qrContent);
                    break;
                case 4:
                    AppBleManager.Companion.getInstance().bindQrCode(0, 1, this.qrContent);
                    break;
                case 5:
                    AppBleManager.Companion.getInstance().bindQrCode(0, 0, this.qrContent);
                    break;
                default:
                    break;
            }
            // Shown whenever `qrContent` is non-empty, whatever the step.
            PopTip.show("推送成功").iconSuccess();
        }
        else {
            PopTip.show("推送失败").iconError();
        }
    }

    public final Result decodeQrCode(Uri uri) {
        if (uri == null) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); // 设置二维码内容的编码

        int size = 500;
        // A null bitmap from the decoder ends the decode with null.
        Bitmap scaledBitmap = BitmapDecoder.decode(this, uri, size, size);
        if (scaledBitmap == null) {
            return null;
        }

        int width = scaledBitmap.getWidth();
        int height = scaledBitmap.getHeight();
        // One ARGB int per pixel (a 500 by 500 image gives 250,000) is read row by row with stride
        // `width`, and `RGBLuminanceSource` turns these into luminance.
        int[] pixels = new int[width * height];
        scaledBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        // `HybridBinarizer` uses local thresholds, which copes with photos whose lighting varies
        // across the code.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        QrCodeReader reader = new QrCodeReader();
        try {
            // Each of the three decode failures is printed and ends in null; any other exception
            // propagates to the caller.
            return reader.decode(bitmap, hints);
        } catch (NotFoundException error) {
            error.printStackTrace();
        } catch (ChecksumException error) {
            error.printStackTrace();
        } catch (FormatException error) {
            error.printStackTrace();
        }
        return null;
    }

    public final void setStep(int step) {
        this.step = step;
    }
}
