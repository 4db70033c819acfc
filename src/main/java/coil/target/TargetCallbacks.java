/*
 * Static versions of the three ImageTargetCallback methods, taking the target as their first
 * argument.
 */
package coil.target;

import image.Image;

// Default target callbacks do nothing.
public final class TargetCallbacks {
   public static void onSuccess(ImageTargetCallback target, Image result) {
   }

   public static void onError(ImageTargetCallback target, Image result) {
   }

   public static void onStart(ImageTargetCallback target, Image placeholder) {
   }
}
