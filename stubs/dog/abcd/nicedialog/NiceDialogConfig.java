// Stand-in for the NiceDialog library (dog.abcd.nicedialog), which no registry serves: the window
// settings of a dialog, applied when it starts. 0 leaves a setting as the theme has it.
package dog.abcd.nicedialog;

import android.view.ViewGroup;

public class NiceDialogConfig {
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity;
    private float dimAmount = 0.5f;
    private boolean cancelable = true;
    private int paddingLeft;
    private int paddingRight;
    private int animatorStyleRes;
    private int backgroundColor;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getGravity() { return gravity; }
    public void setGravity(int gravity) { this.gravity = gravity; }
    public float getDimAmount() { return dimAmount; }
    public void setDimAmount(float dimAmount) { this.dimAmount = dimAmount; }
    public boolean getCancelable() { return cancelable; }
    public void setCancelable(boolean cancelable) { this.cancelable = cancelable; }
    public int getPaddingLeft() { return paddingLeft; }
    public void setPaddingLeft(int paddingLeft) { this.paddingLeft = paddingLeft; }
    public int getPaddingRight() { return paddingRight; }
    public void setPaddingRight(int paddingRight) { this.paddingRight = paddingRight; }
    public int getAnimatorStyleRes() { return animatorStyleRes; }
    public void setAnimatorStyleRes(int animatorStyleRes) { this.animatorStyleRes = animatorStyleRes; }
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
}
