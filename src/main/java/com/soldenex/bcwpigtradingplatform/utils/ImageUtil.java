/*
 * Draws text onto bitmaps and turns a raw camera photo into a smaller, watermarked JPEG on disk.
 * drawTextToLeftBottom converts its dp arguments to pixels with dp2px and hands the paint to
 * drawTextToBitmap, which draws on a mutable copy so that the caller's bitmap is left as it was.
 * buildPhoto decodes the file twice, first for its dimensions only and then with a power-of-two
 * sample size. It then scales the image to 800x600 or 600x800, stamps the time and author near the
 * bottom-left corner, and writes the result to savePath. BuildPhotoName and BuildPhotoPath produce
 * a millisecond-based file name and a path under the app's cache "image" directory.
 */
package com.soldenex.bcwpigtradingplatform.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;

public class ImageUtil {
    /**
     * 绘制图片文字 从左下角开始
     * @param context
     * @param bitmap
     * @param strDrawText
     * @param rawT
     * @param color
     * @param x
     * @param y
     * @return
     */
    public static Bitmap drawTextToLeftBottom(Context context, Bitmap bitmap, String strDrawText, int rawT, int color, int x, int y) {
        Paint tTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tTextPaint.setColor(color);
        tTextPaint.setTextSize(dp2px(context, rawT));
        Rect rectText = new Rect();
        tTextPaint.getTextBounds(strDrawText, 0, strDrawText.length(), rectText);
        // The y passed on is the text baseline measured from the top, so the height minus y dp
        // puts the baseline y dp above the bottom edge. A null bitmap passes 0, and
        // drawTextToBitmap returns that null unchanged.
        return drawTextToBitmap(context, bitmap, strDrawText,
                tTextPaint, rectText,
                dp2px(context, x),
                bitmap == null ? 0 : bitmap.getHeight() - dp2px(context, y));
    }

    private static Bitmap drawTextToBitmap(Context context, Bitmap bitmap, String strDrawText, Paint tTextPaint, Rect rectText, int x, int y) {
        if (bitmap == null) return bitmap;

        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        tTextPaint.setDither(true);
        tTextPaint.setFilterBitmap(true);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(strDrawText, x, y, tTextPaint);
        return bitmap;
    }

    /**
     * dp转px
     *
     * @param context
     * @param dp
     * @return
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5, plus 0.5 is 5.0, cast to 5.
        return (int) (dp * scale + 0.5f);
    }

    public static String BuildPhotoName(Context context) {
        String result;
        long currentMills = System.currentTimeMillis();
        // The name is the current epoch milliseconds plus ".png", so two calls within the same
        // millisecond produce the same name.
        result = currentMills + ".png";
        return result;
    }

    /**
     * 生成图片路径
     *
     * @param context
     * @param imgName 图片名称
     * @return
     */
    public static String BuildPhotoPath(Context context, String imgName) {
        String picturePath = context.getApplicationContext().getCacheDir().getPath() + File.separator + "image" + File.separator;
        // The base already ends in a separator, so the name is joined after a second separator.
        picturePath += File.separator + imgName;
        return picturePath;
    }

    public static File buildPhoto(Context context, File pictureRaw, String savePath, String author) {
        Bitmap bmp = null;
        FileOutputStream out = null;
        try {
            if (pictureRaw != null) {
                // 相机拍的原始图片大，根据手机相机清晰度不同 。生成的图片要小，适合手机浏览
                BitmapFactory.Options traceOption = new BitmapFactory.Options();
                // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no
                // pixels are allocated.
                traceOption.inJustDecodeBounds = true;
                bmp = BitmapFactory.decodeFile(pictureRaw.getPath(), traceOption);
                // ss is the linear scale factor from the photo's area down to 800x600. A 4000x3000
                // photo gives sqrt(12,000,000 / 480,000) = 5, so the loop below picks 4 and the
                // second decode yields 1000x750.
                double ss = Math.sqrt((double) traceOption.outWidth * (double) traceOption.outHeight
                        / (800.0 * 600.0));
                traceOption.inPreferredConfig = Bitmap.Config.ARGB_4444;
                traceOption.inJustDecodeBounds = false;
                traceOption.inDither = true;
                traceOption.inMutable = true;
                traceOption.inSampleSize = 1;
                // Photos whose area is at or below 800x600 keep inSampleSize 1.
                if (ss - 1.0 > 0.000005) {
                    // 取小于 ss 的最大的 2 的幂（至少为 1）
                    double i = 1;
                    while (i * 2 < ss) {
                        i *= 2;
                    }
                    traceOption.inSampleSize = (int) i;
                }
                bmp = BitmapFactory.decodeFile(pictureRaw.getPath(), traceOption);
                if (bmp.getWidth() != 800 || bmp.getHeight() != 600) {
                    // 图片大小压缩为  800 * 600
                    int bitW = bmp.getWidth();
                    int bitH = bmp.getHeight();
                    // Landscape images (wider than tall) go to 800x600, while portrait and square
                    // images go to 600x800, so the original aspect ratio is not kept.
                    boolean bool = bitW > bitH;
                    Bitmap tmpBitmap = Bitmap.createScaledBitmap(bmp, bool ? 800 : 600, bool ? 600 : 800, false);
                    bmp.recycle();
                    bmp = tmpBitmap;
                }

                // 加水印
                Canvas canvas = new Canvas(bmp);
                TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(Color.RED);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextSize(25);
                textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

                long currentMills = System.currentTimeMillis();
                String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currentMills);
                // Gives time, newline, author. author is substituted last and quoted, so its text stays as
                // it is.
                String mark = "@T@N@A".replaceAll("@T|@t", strDate).replaceAll("@N|@n", "\n").replaceAll("@A|@a", java.util.regex.Matcher.quoteReplacement(author));
                // The layout wraps the mark to the canvas width minus a 5-pixel margin on each
                // side.
                StaticLayout markLayout = new StaticLayout(mark, textPaint, canvas.getWidth() - 10,
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                canvas.save();
                // Shifts the origin so that the text block's bottom sits 5 px above the image's
                // bottom edge and 5 px in from the left.
                canvas.translate(5, canvas.getHeight() - markLayout.getHeight() - 5);
                markLayout.draw(canvas);
                canvas.restore();

                // Makes sure the cache "image" directory exists, creating one level with mkdir;
                // the output itself goes to savePath, which may point elsewhere.
                String filePath = context.getCacheDir().getPath() + File.separator + "image" + File.separator;
                File sdDir = new File(filePath);
                if (!sdDir.exists()) {
                    sdDir.mkdir();
                }

                // 将图片保存到指定路径并返回
                File file = new File(savePath);
                out = new FileOutputStream(file);
                // Written as JPEG at quality 100, whatever extension savePath has.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                return file;
            }
            // Reached only when pictureRaw is null; the catch turns this, like any other Exception
            // here, into a null return.
            throw new Exception("param pictureRaw is invalid");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after success as well, so the bitmap is freed once it has been written and only
            // the File is returned.
            if (bmp != null) {
                bmp.recycle();
            }
        }

    }
}
