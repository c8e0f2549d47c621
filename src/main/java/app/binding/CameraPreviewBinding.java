/*
 * Holds final references to a camera preview screen's button, image view and preview view,
 * assigned once by the constructor from views a subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;

public abstract class CameraPreviewBinding extends androidx.databinding.ViewDataBinding {
  public final Button button;
  public final ImageView imageView;
  public final PreviewView previewView;

  public CameraPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView imageView, PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.previewView = previewView;
  }
}
