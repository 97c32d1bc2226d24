/*
 * Immutable pair of a rotation in degrees and a mirror flag; the no-argument constructor means no
 * rotation and no flip.
 */
package jalvaDex.robPeDot.constantPrin.image.core.compress;

class ExifRotation {
        public final int rotation;
        public final boolean flipped;

        protected ExifRotation() {
            rotation = 0;
            flipped = false;
        }

        protected ExifRotation(int rotation, boolean flipped) {
            this.rotation = rotation;
            this.flipped = flipped;
        }
    }
