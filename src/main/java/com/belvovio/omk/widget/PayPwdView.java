/*
 * Turns an EditText into a row of LENGTH digit boxes. The constructor limits input to that many
 * number characters. onDraw paints its own grid and one dot per character instead of the text.
 * When the height is not fixed, onMeasure makes the view one square box tall. onTextChanged passes
 * the text to InputCallBack whenever its length reaches LENGTH.
 */
package com.belvovio.omk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

/**
 * A six-digit pay password input drawn as six boxes with a dot per typed digit; reports the
 * password once six digits are typed.
 */
public class PayPwdView extends AppCompatEditText {

    private static final int LENGTH = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCallBack inputCallBack;

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The LengthFilter rejects a seventh character, so the text length stays between 0 and 6.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        // Disabling long press keeps the select and paste menu from appearing.
        setLongClickable(false);
        setBackgroundColor(Color.WHITE);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the height is not EXACTLY set, for example wrap_content, the height becomes width /
        // 6, so a width of 600 gives 100.
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / LENGTH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the typed digits and the cursor are not drawn. Each box
        // is one sixth of the width.
        float w = (float) getWidth() / LENGTH;
        float h = getHeight();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        // Inset by half a pixel so the hairline border falls inside the view's edges.
        canvas.drawRect(0.5f, 0.5f, getWidth() - 0.5f, h - 0.5f, paint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(w * i, 0, w * i, h, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        for (int i = 0; i < length(); i++) {
            // Dot i is centred in box i, with a radius of one eighth of the smaller box side. In
            // 100x100 boxes the radius is 12.5px.
            canvas.drawCircle(w * i + w / 2, h / 2, Math.min(w, h) / 8, paint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires each time the text reaches six characters. Deleting one and typing it again fires
        // again, and deleting alone never fires.
        if (text.length() == LENGTH && inputCallBack != null) {
            inputCallBack.onInputFinish(text.toString());
        }
    }

    public interface InputCallBack {
        void onInputFinish(String result);
    }
}
