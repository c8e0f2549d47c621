/*
 * Keeps a fixed-capacity stack of reusable instances: release pushes onto elements at index size
 * and acquire pops the newest, so occupied slots run from 0 until size. Releasing an instance the
 * pool already holds throws.
 */
package app.pool

import androidx.core.util.Pools

public open class SimpleObjectPool<T : Any>(maxPoolSize: Int) : Any(), Pools.Pool<T> {

   @JvmField
   val elements: Array<Any?>

   @JvmField
   var size: Int = 0

   init {
      // Zero or negative capacity throws.
      if (maxPoolSize <= 0) {
         throw IllegalArgumentException("The max pool size must be > 0");
      } else {
         this.elements = arrayOfNulls(maxPoolSize);
      }
   }

   @Suppress("UNCHECKED_CAST")
   override open fun acquire(): T? {
      if (this.size > 0) {
         // With size 3, elements[2] is returned and size becomes 2.
         --this.size;
         val result: Any? = elements[this.size];
         elements[this.size] = null;
         return result as T;
      } else {
         return null;
      }
   }

   fun isPooled(instance: T): Boolean {
      val count: Int = this.size;

      for (index in 0 until count) {
         // Identity comparison, so an equal but distinct object is not seen as pooled.
         if (this.elements[index] === instance) {
            return true;
         }
      }

      return false;
   }

   override open fun release(instance: T): Boolean {
      if (this.isPooled(instance)) {
         throw IllegalStateException("Already in the pool!");
      } else if (this.size < this.elements.size) {
         this.elements[this.size] = instance;
         ++this.size;
         return true;
      } else {
         return false;
      }
   }
}
