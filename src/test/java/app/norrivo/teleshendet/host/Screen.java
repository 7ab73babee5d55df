/*
 * Reads what an activity shows and renders its window to an image file. texts walks the decor
 * view's tree depth-first and collects the text of each shown TextView in tree order. savePicture
 * lays the same tree out at a fixed 1080 by 1920 pixels and writes it as a PNG.
 */
package app.norrivo.teleshendet.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What a person sees: the texts of the shown views of an activity, and a picture of its window. */
public final class Screen {
    private Screen() {
    }

    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE returns before its children are visited, so a hidden
        // container hides every text under it, even from children that are VISIBLE themselves.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty text falls back to the hint, so an empty field with a hint is reported as
            // its hint. A view with neither adds nothing.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    public static void savePicture(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = 1080, height = 1920;
        // EXACTLY specs force the tree to 1080 by 1920 whatever the window's own size, and layout
        // then places it at the origin, so the bitmap and the drawn views have the same bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is passed, but PNG is lossless and ignores it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
