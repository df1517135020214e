/*
 * A numeric keypad that builds a number digit by digit in txtInput, blinks a text cursor beside it
 * and reports edits to a KeyboardListener. init must run first: it binds the child views, wires
 * the ten digit buttons plus delete and go, and creates the blink timer. The typed text holds the
 * value, and getValue parses it on each call, with -1 meaning empty or unparseable. onResume and
 * onPause start and stop the blinking, whose Timer thread posts cursor toggles to the UI thread
 * only while the layout is resumed.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.utils.Utils;

public class KeyboardLayout extends RelativeLayout {

    /**
     * Callbacks for the host. keybGetMaxNumberForKeyboard is queried on each digit press as the
     * inclusive upper limit. A number above it is passed to keybOutOfRange and is not shown.
     */
    public interface KeyboardListener{
        void keybGoPressed();
        void keybCancelled();
        void keybInputChanged(int value);
        void keybOutOfRange(int value);
        int keybGetMaxNumberForKeyboard();
    }

    /**
     * Milliseconds before the first cursor toggle and between later toggles, so the cursor is
     * visible for half a second and hidden for half a second.
     */
    private static final int BLINK_DELAY = 500;
    /**
     * The same sentinel as the literal -1 that getValue, setValue and parseInt use for an empty
     * input.
     */
    public static final int VALUE_NOTHING = -1;
    private ArrayList<Button> mButtons;
    private Runnable mBlinkRunnable;
    private TimerTask mTaskForBlinking;
    private Timer mTimer;
    private Drawable mDrawableClose;
    private Drawable mDrawableDelete;
    /**
     * Written on the UI thread and read on the Timer thread, hence volatile. A blink task that
     * sees false cancels itself.
     */
    private volatile boolean isResumed;

    private KeyboardListener mListener;

    @BindView(R.id.btn_0)
    Button btn0;
    @BindView(R.id.btn_1)
    Button btn1;
    @BindView(R.id.btn_2)
    Button btn2;
    @BindView(R.id.btn_3)
    Button btn3;
    @BindView(R.id.btn_4)
    Button btn4;
    @BindView(R.id.btn_5)
    Button btn5;
    @BindView(R.id.btn_6)
    Button btn6;
    @BindView(R.id.btn_7)
    Button btn7;
    @BindView(R.id.btn_8)
    Button btn8;
    @BindView(R.id.btn_9)
    Button btn9;
    @BindView(R.id.btn_delete)
    ImageButton btnDelete;

    @BindView(R.id.txt_input)
    public TextView txtInput;
    @BindView(R.id.txt_cursor)
    TextView txtCursor;
    @BindView(R.id.btn_go_to_page)
    Button btnGo;
    @BindView(R.id.lay_kb_inner)
    LinearLayout layKbInner;

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Cancelling the Timer also discards its scheduled tasks. The field is nulled so that
     * startBlink creates a fresh Timer, because a cancelled Timer cannot accept new tasks.
     */
    public void onPause()
    {
        isResumed = false;
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }
    /**
     * Restarts blinking; init must already have run, since it sets up the blink runnable.
     */
    public void onResume()
    {
        isResumed = true;

        startBlink();
    }

    public void init(KeyboardListener listener)
    {
        // Binding must come before resetText, which writes to txtInput.
        ButterKnife.bind(this, this);

        resetText();

        mListener = listener;

        mTimer = new Timer();

        // Buttons are added in digit order, so list index i is the digit each button types.
        mButtons = new ArrayList<>(10);
        mButtons.add(btn0);
        mButtons.add(btn1);
        mButtons.add(btn2);
        mButtons.add(btn3);
        mButtons.add(btn4);
        mButtons.add(btn5);
        mButtons.add(btn6);
        mButtons.add(btn7);
        mButtons.add(btn8);
        mButtons.add(btn9);
        for(int i = 0;i < mButtons.size();i++)
        {
            // Copied to a final local so the click listener captures this iteration's digit.
            final int finalI = i;
            mButtons.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickDigit(finalI);
                }
            });
        }
        btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDelete();
            }
        });
        btnGo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickGo();
            }
        });

        // Runs on the UI thread through post and flips the cursor between visible and invisible.
        mBlinkRunnable = new Runnable() {
            public void run() {
                if(txtCursor.getVisibility() == View.VISIBLE){
                    txtCursor.setVisibility(View.INVISIBLE);
                }else{
                    txtCursor.setVisibility(View.VISIBLE);
                }
            }
        };

        reloadButtons();
    }

    private void startBlink()
    {
        // Cancelling the earlier task stops a second task from toggling the cursor alongside it
        // when onResume runs more than once.
        if(mTaskForBlinking != null){
            mTaskForBlinking.cancel();
        }
        if(mTimer == null){
            mTimer = new Timer();
        }

        mTaskForBlinking = new TimerTask() {
            @Override
            public void run() {
                // post hands the toggle to the UI thread, because this method runs on the Timer
                // thread.
                if(isResumed) {
                    post(mBlinkRunnable);
                }
                else {
                    cancel();
                }

            }
        };

        mTimer.schedule(mTaskForBlinking, BLINK_DELAY, BLINK_DELAY);
    }

    private void clickGo()
    {
        if(mListener != null)
        {
            mListener.keybGoPressed();
        }
    }

    /**
     * Removes the last digit. For example, 123 becomes 12 and keybInputChanged(12) is called,
     * while 5 becomes empty and is reported as keybInputChanged(-1). Pressing delete again on
     * empty input resets the text and calls keybCancelled, so the same button also acts as close.
     */
    private void clickDelete()
    {
        int oldVal = getValue();

        int newVal = -1;
        if(txtInput.getText().length() > 0) {
            // Dropping the only character of a one-digit input leaves an empty string, which
            // parseInt turns into -1.
            newVal = parseInt((String) txtInput.getText().toString().subSequence(0, txtInput.getText().length() - 1));
        }

        if(newVal == oldVal && newVal == -1)
        {
            //cancel
            resetText();
            if(mListener != null)
            {
                mListener.keybCancelled();
            }
        }
        else if(newVal != oldVal) {
            setValue(newVal);
            if(mListener != null)
            {
                mListener.keybInputChanged(newVal);
            }
        }
        reloadButtons();
    }

    public void resetText()
    {
        setValue(-1);
    }

    /**
     * Appends digit i to the text and parses the result, so 12 then 3 gives 123, and 0 then 5
     * gives 05, parsed and shown as 5. With no listener there is no upper limit. Above the limit
     * the text is left unchanged; otherwise the text and listener are updated only when the value
     * changed, so pressing 0 on an input of 0 does nothing.
     */
    private void clickDigit(int i)
    {
        int oldVal = getValue();
        int newVal = parseInt(txtInput.getText().toString() + "" + i);
        boolean isFine = true;

        if((mListener != null && newVal  > mListener.keybGetMaxNumberForKeyboard()))
        {
            isFine = false;
        }

        if(isFine) {
            if (newVal != oldVal) {
                // newVal is -1 only when the appended text cannot be parsed, for example when it
                // is beyond the int range. In that case the input is cleared and -1 is reported.
                if (newVal != -1) {
                    setValue(newVal);
                } else {
                    resetText();
                }
                if (mListener != null) {
                    mListener.keybInputChanged(getValue());
                }
            }
        }else{
            if (mListener != null) {
                mListener.keybOutOfRange(newVal);
            }
        }
        reloadButtons();
    }

    /**
     * Shows the close icon when the input is empty and the delete icon otherwise, matching what
     * clickDelete will do on the next press.
     */
    private void reloadButtons()
    {
        Utils.log("reload buttons");
        if(getValue() == -1)
        {
            btnDelete.setImageDrawable(getDrawaleClose());
        }
        else
        {
            btnDelete.setImageDrawable(getDrawaleDelete());
            btnDelete.setImageResource(R.drawable.ic_delete_grey);
        }
    }

    /**
     * Loads the drawable on first use and reuses the same instance on later calls; getDrawaleClose
     * works the same way.
     */
    private Drawable getDrawaleDelete()
    {
        if(mDrawableDelete == null)
        {
            mDrawableDelete =  getResources().getDrawable(R.drawable.ic_delete_grey);
        }
        return mDrawableDelete;
    }
    private Drawable getDrawaleClose()
    {
        if(mDrawableClose == null)
        {
            mDrawableClose = getResources().getDrawable(R.drawable.sel_btn_kb_close);
        }
        return mDrawableClose;
    }

    /**
     * Returns -1 for empty text.
     */
    public int getValue()
    {
        return parseInt(txtInput.getText().toString());
    }

    /**
     * -1 clears the field. Any other value, including other negatives, is written as its decimal
     * text.
     */
    public void setValue(int v)
    {
        if(v == -1)
        {
            txtInput.setText(""  );
        }
        else
        {
            txtInput.setText(""+v);
        }
    }

    /**
     * Returns -1 when Utils.isGoodString rejects the text or when Integer.parseInt throws, for
     * example on text beyond the int range.
     */
    private int parseInt(String text)
    {
        int out = -1;

        try {
            if (Utils.isGoodString(text)) {
                out = Integer.parseInt(text);
            }
        }catch (Exception ignored)
        {
        }
        return out;
    }
}
