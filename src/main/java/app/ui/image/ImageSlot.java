/*
 * Replaceable stages of composable image rendering. Each nested interface is one stage with its
 * own inputs: content for an error, given the throwable; choosing a painter from a bitmap and a
 * painter; general content; and content built from a model. Each stage takes the Composer and
 * changed flags that composable functions use. Three of the four return another ImageSlot, so
 * slots can hand off to further slots.
 */
package app.ui.image;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Immutable;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;

import app.imageload.PainterOptions;

@Immutable
public interface ImageSlot {
   interface ErrorSlot extends ImageSlot {
      @Composable
      ImageSlot compose(Modifier modifier, PainterOptions options, Throwable throwable, Composer composer, int changed);
   }

   interface PainterSlot extends ImageSlot {
      /**
       * The only slot that returns a Painter instead of an ImageSlot.
       */
      @Composable
      Painter compose(ImageBitmap imageBitmap, Painter painter, Composer composer, int changed);
   }

   interface ContentSlot extends ImageSlot {
      @Composable
      ImageSlot compose(Modifier modifier, PainterOptions options, Composer composer, int changed);
   }

   interface ModelSlot extends ImageSlot {
      @Composable
      ImageSlot compose(Modifier modifier, Object model, PainterOptions options, ImageBitmap imageBitmap, Composer composer, int changed);
   }
}
