/*
 * Models a response holding a code, a message, a boolean classify flag and a list of categories,
 * and converts it to and from any kotlinx.serialization format. Each category is a name plus a
 * list of items, and each item carries two strings, img and bin. Each of the three types pairs an
 * immutable data holder with a serializer singleton and a companion whose serializer() returns
 * that singleton. Decoding runs top-down: the outer serializer reads its list through an
 * ArrayListSerializer over the Category serializer, and that serializer reads each item list
 * through an ArrayListSerializer over the CategoryItem serializer. Every deserialize records which
 * elements arrived in a bitmask and passes it to a constructor that throws when any required bit
 * is clear.
 */
package com.evritix.zrun.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Every field is required on decode. The only constructor takes a bitmask of the elements that
 * were decoded, so instances are built by the deserializer below.
 */
@Serializable
public final class ClassifyClockDialResponse {

   public final String code;
   public final String msg;
   public final boolean classify;
   /**
    * Decoded through slot 3 of childSerializers. equals, hashCode and toString delegate to the
    * list's own methods, so element order matters for equality.
    */
   public final List<Category> data;
   /**
    * Created through the marker constructor with null, which just forwards to the no-argument one;
    * serializer() on it returns the outer serializer singleton.
    */
   public
   static final ClassifyClockDialResponseCompanion Companion =
           new ClassifyClockDialResponseCompanion(null);
   /**
    * Slots line up with the descriptor indices. Slots 0 to 2 are null because the strings and the
    * boolean use shared primitive serializers directly, while slot 3 builds the category list
    * serializer on first use. PUBLICATION mode lets racing first calls each run the factory but
    * publishes a single result.
    */
   public static final Lazy<KSerializer<Object>>[] childSerializers =
           new Lazy[]{
                   null, null, null, LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            ClassifyClockDialResponse::
            categoryListSerializer$lambda$0
    )
    };

      /**
       * Each call creates a new ArrayListSerializer over the Category serializer singleton; the
       * lazy holder in slot 3 keeps one of them.
       */
      public static final KSerializer categoryListSerializer$lambda$0() {
            return new ArrayListSerializer<>(
                    ClassifyClockDialResponse.Category.CategorySerializer.instance);
      }

      /**
       * Called by deserialize with the seen bitmask, where bit 0 is code and bit 3 is data.
       * Example: if the input lacked msg, seen is 1|4|8 = 13, and 13 & 15 = 13 is not 15, so the
       * missing-field exception is thrown before any field is assigned.
       */
      public
      ClassifyClockDialResponse(int seen1,
                                String code,
                                String msg,
                                boolean classify,
                                List data,
                                SerializationConstructorMarker serializationConstructorMarker) {
            // every one of the four fields must have been read
            if (15 != (seen1 & 15)) {
                  // Receives seen, the required mask and the outer descriptor, which lists the
                  // element names that the bits refer to.
                  PluginExceptionsKt.throwMissingFieldException(seen1, 15, ClassifyClockDialResponse.$serializer.INSTANCE
                          .getDescriptor());
            }
            this.code = code;
            this.msg = msg;
            this.classify = classify;
            this.data = data;
      }

      /**
       * Accessor that lets childSerializers, serialize and deserialize all resolve slot 3 to the
       * same cached list serializer.
       */
      public
      static final Lazy[] $childSerializers() {
            return childSerializers;
      }

      public final List<Category> getData() {
            return this.data;
      }

      /**
       * Compares code, msg, classify and data in that order and returns false at the first
       * difference; Intrinsics.areEqual tolerates null on either side.
       */
      @Override

      public
      boolean equals(Object other) {
            if (this == other) {
                  return true;
            } else if (!(other instanceof ClassifyClockDialResponse)) {
                  return false;
            } else {
                  ClassifyClockDialResponse response = (ClassifyClockDialResponse) other;
                  if (!Intrinsics.areEqual(this.code, response.code)) {
                        return false;
                  } else if (!Intrinsics.areEqual(this.msg, response.msg)) {
                        return false;
                  } else if (this.classify != response.classify) {
                        return false;
                  } else {
                        return Intrinsics.areEqual(this.data, response.data);
                  }
            }
      }

      /**
       * Folds the four fields with multiplier 31, in the same order that equals compares them, so
       * equal instances hash alike.
       */
      @Override

      public
      int hashCode() {
            var result = ((((this.code.hashCode() * 31 + this.msg.hashCode()) * 31 +
                    Boolean.hashCode(this.classify)) * 31) + this.data.hashCode());
            return result;
      }

      /**
       * Shows data through the list's own toString, which in turn calls Category.toString for each
       * element.
       */
      @Override

      public
      String toString() {
            String codeText = this.code;
            return "ClassifyClockDialResponse(code=" + codeText + ", msg=" + this.msg + ", classify=" +
                    this.classify + ", data=" + this.data + ")";
      }

/**
 * Serializer singleton for the outer response. The descriptor built in its static block is shared
 * by serialize, deserialize and the constructor's missing-field check.
 */
public static final class $serializer implements GeneratedSerializer<ClassifyClockDialResponse> {
    	public static final ClassifyClockDialResponse.$serializer
            INSTANCE = new ClassifyClockDialResponse.$serializer()
	        ;
	private static final SerialDescriptor descriptor;

	static {
		// Four elements under the serial name shown. Each addElement call passes false for
		// optional, so every element is required, and the order of these calls fixes the indices 0
		// to 3 that the code below uses as literals.
		PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor
			("com.evritix.zrun.model.ClassifyClockDialResponse"
			, INSTANCE, 4);
		generatedDescriptor.addElement("code", false);
		generatedDescriptor.addElement("msg", false);
		generatedDescriptor.addElement("classify", false);
		generatedDescriptor.addElement("data", false);
		descriptor = generatedDescriptor;
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final KSerializer<?>[] childSerializers() {
		// Index 3 is read from the shared lazy array so the list serializer is built once and
		// reused by both childSerializers() and deserialize.
		Lazy[] lazySerializers = ClassifyClockDialResponse.$childSerializers();
		// Array order must match the descriptor indices: two strings, the boolean, then the
		// category list.
		KSerializer[] serializers = new KSerializer[4];
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		serializers[0] = stringSerializer;
		serializers[1] = stringSerializer;
		serializers[2] = BooleanSerializer.INSTANCE;
		serializers[3] = (KSerializer) lazySerializers[3].getValue();
		return serializers;
	}

	// The encoder side of the same descriptor: elements written in index order.
	@Override
	public final void serialize(Encoder encoder, ClassifyClockDialResponse value) {
	   Intrinsics.checkNotNullParameter(encoder, "encoder");
	   Intrinsics.checkNotNullParameter(value, "value");
	   SerialDescriptor serialDesc = descriptor;
	   // beginStructure and the endStructure call below bracket the elements; every element is
	   // written through the CompositeEncoder that this call returns.
	   CompositeEncoder output = encoder.beginStructure(serialDesc);
	   Lazy[] lazySerializers = ClassifyClockDialResponse.$childSerializers();
	   output.encodeStringElement(serialDesc, 0, value.code);
	   output.encodeStringElement(serialDesc, 1, value.msg);
	   output.encodeBooleanElement(serialDesc, 2, value.classify);
	   // The list goes through the lazily built ArrayListSerializer, which writes each Category
	   // with its own serializer.
	   output.encodeSerializableElement(serialDesc, 3, (SerializationStrategy)lazySerializers[3].getValue(), value.data);
	   output.endStructure(serialDesc);
	}

	/**
	 * Decodes in one of two modes chosen by the decoder, and in both modes ends by passing the
	 * seen bitmask to the checking constructor.
	 */
	@Override
	public final ClassifyClockDialResponse deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		SerialDescriptor serialDesc = descriptor;
		CompositeDecoder composite = decoder.beginStructure(serialDesc);
		Lazy[] lazySerializers = ClassifyClockDialResponse.$childSerializers();
		String msg;
		String code;
		List data;
		int seen;
		boolean classify;
		// A decoder that answers true promises every element in index order, so all four are read
		// straight through and the index loop is skipped.
		if(composite.decodeSequentially()) {
			code = composite.decodeStringElement(serialDesc, 0);
			msg = composite.decodeStringElement(serialDesc, 1);
			classify = composite.decodeBooleanElement(serialDesc, 2);
			data = (List)composite.decodeSerializableElement(serialDesc, 3, (DeserializationStrategy)lazySerializers[3].getValue(), null);
			// 15 has bits 0 to 3 set, one per element, which matches the constructor check.
			seen = 15;
		} else {
			// In indexed mode, elements may arrive in any order or be absent. Fields keep their
			// defaults until their index appears, and an absent element shows up as a cleared bit.
			byte decoding = 1;
			seen = 0;
			classify = false;
			msg = null;
			code = null;
			data = null;

			while(decoding != 0) {
				// Returns the descriptor index of the next element found in the input, or -1 once
				// the structure has no more elements.
				int index = composite.decodeElementIndex(serialDesc);
				switch(index) {
				case -1:
					decoding = 0;
					break;
				case 0:
					code = composite.decodeStringElement(serialDesc, 0);
					seen |= 1;
					break;
				case 1:
					msg = composite.decodeStringElement(serialDesc, 1);
					seen |= 2;
					break;
				case 2:
					classify = composite.decodeBooleanElement(serialDesc, 2);
					seen |= 4;
					break;
				case 3:
					// The list decoded so far is passed as the previous value, so a repeated data
					// key reaches the list serializer with the earlier list rather than null.
					data = (List)composite.decodeSerializableElement(serialDesc, 3, (DeserializationStrategy)lazySerializers[3].getValue(), data);
					seen |= 8;
					break;
				// Any index other than -1 or 0 to 3 is rejected as an unknown field instead of
				// being skipped.
				default:
					throw new UnknownFieldException(index);
				}
			}
		}

		// The structure is closed before construction, so a missing-field exception is raised only
		// after the decoder has left the structure.
		composite.endStructure(serialDesc);
		return new ClassifyClockDialResponse(seen, code, msg, classify, data, null);
	}

}

/**
 * Holds serializer(). The marker-taking constructor is the one the static Companion field uses,
 * and it forwards to the empty one.
 */
public static final class ClassifyClockDialResponseCompanion {
	public ClassifyClockDialResponseCompanion() {
	}

	public ClassifyClockDialResponseCompanion(DefaultConstructorMarker marker) {
		this();
	}

	public final KSerializer<ClassifyClockDialResponse> serializer() {
		return ClassifyClockDialResponse.$serializer.INSTANCE;
	}
}

    /**
     * One category: a required list of items and a required name, decoded as elements of the outer
     * data list.
     */
    @Serializable
    public  static final class Category {
            public static final CategoryCompanion Companion = new CategoryCompanion(null);
            /**
             * Slot 0 holds the item list serializer, built lazily, and slot 1 is null because the
             * name uses the shared string serializer. Both are set in the static block below.
             */
            public static final Lazy<KSerializer<Object>>[] childSerializers;
            public final List<CategoryItem> dataList;
            public final String categoryName;

            /**
             * Bit 0 marks dataList and bit 1 marks categoryName. For example, seen = 1 (only the
             * list arrived) gives 1 & 3 = 1, not 3, so the constructor throws.
             */
            public Category(int seen1, List dataList, String categoryName, SerializationConstructorMarker serializationConstructorMarker) {
                if (3 != (seen1 & 3)) {
                    PluginExceptionsKt.throwMissingFieldException(seen1, 3, CategorySerializer.instance.getDescriptor());
                }

                this.dataList = dataList;
                this.categoryName = categoryName;
            }

            /**
             * Each call builds a new ArrayListSerializer over the CategoryItem serializer; the
             * lazy holder in slot 0 keeps one of them.
             */
            public static final KSerializer dataListSerializer$lambda$0() {
                return new ArrayListSerializer<>(CategoryItem.CategoryItemSerializer.instance);
            }

            static {
                childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Category::dataListSerializer$lambda$0), null};
            }

            public static final Lazy[] $childSerializers() {
                return childSerializers;
            }

            public final String getCategoryName() {
                return this.categoryName;
            }

            public final List<CategoryItem> getDataList() {
                return this.dataList;
            }

            /**
             * Compares dataList before categoryName; both comparisons tolerate null.
             */
            @Override
            public boolean equals( Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Category)) {
                    return false;
                } else {
                    Category category = (Category)other;
                    if (!Intrinsics.areEqual(this.dataList, category.dataList)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.categoryName, category.categoryName)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }

            /**
             * Combines the two fields with multiplier 31 in the same order that equals compares
             * them.
             */
            @Override
            public int hashCode() {
                return this.dataList.hashCode() * 31 + this.categoryName.hashCode();
            }

            @Override
            public String toString() {
                List dataList = this.dataList;
                String categoryName = this.categoryName;
                // The printed prefix is Data rather than the class name, so a category renders as
                // Data(dataList=..., categoryName=...).
                return "Data(dataList=" + dataList + ", categoryName=" + categoryName + ")";
            }

        public static final class CategoryCompanion {
            public CategoryCompanion() {
            }

            public CategoryCompanion(DefaultConstructorMarker marker) {
                this();
            }

            public final KSerializer<Category> serializer() {
                return CategorySerializer.instance;
            }
        }

        /**
         * Serializer singleton for Category. It is reached from the outer list serializer through
         * the lazy factory and from CategoryCompanion.serializer().
         */
        public static final class CategorySerializer implements GeneratedSerializer<Category> {
            public static final CategorySerializer instance = new CategorySerializer();
            private static final SerialDescriptor descriptor;

            static {
                // The serial name ends in .Data rather than .Category. The two required elements
                // take indices 0 and 1 in the order they are added.
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.evritix.zrun.model.ClassifyClockDialResponse.Data",
                        instance, 2);
                generatedDescriptor.addElement("dataList", false);
                generatedDescriptor.addElement("categoryName", false);
                descriptor = generatedDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                Lazy[] lazySerializers = ClassifyClockDialResponse.Category.$childSerializers();
                // Order matches the descriptor: the item list serializer first, then the string
                // serializer.
                return new KSerializer[]{(KSerializer) lazySerializers[0].getValue(), StringSerializer.INSTANCE};
            }

            // The encoder side of the same descriptor: elements written in index order.
            @Override
            public final void serialize(Encoder encoder, Category value) {
               Intrinsics.checkNotNullParameter(encoder, "encoder");
               Intrinsics.checkNotNullParameter(value, "value");
               SerialDescriptor serialDesc = descriptor;
               CompositeEncoder output = encoder.beginStructure(serialDesc);
               Lazy[] lazySerializers = ClassifyClockDialResponse.Category.$childSerializers();
               // The list is written as element 0 and the name as element 1, matching the
               // descriptor.
               output.encodeSerializableElement(serialDesc, 0, (SerializationStrategy)lazySerializers[0].getValue(), value.dataList);
               output.encodeStringElement(serialDesc, 1, value.categoryName);
               output.endStructure(serialDesc);
            }

            @Override
            public final Category deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDesc = descriptor;
                CompositeDecoder composite = decoder.beginStructure(serialDesc);
                Lazy[] lazySerializers = ClassifyClockDialResponse.Category.$childSerializers();
                List dataList;
                String categoryName;
                int seen;
                // In sequential mode, both elements are read in index order and seen is set to 3,
                // which is bits 0 and 1.
                if (composite.decodeSequentially()) {
                    dataList = (List)composite.decodeSerializableElement(serialDesc, 0, (DeserializationStrategy)lazySerializers[0].getValue(), null);
                    categoryName = composite.decodeStringElement(serialDesc, 1);
                    seen = 3;
                }
                else {
                    // In indexed mode, the name is collected in a local variable and copied to
                    // categoryName after the loop. If the input lacks it, categoryName stays null
                    // and the constructor throws.
                    boolean decoding = true;
                    seen = 0;
                    dataList = null;
                    String str=null;
                    while(decoding) {
                        int index = composite.decodeElementIndex(serialDesc);
                        switch(index) {
                            case -1:
                                decoding = false;
                                break;
                            case 0:
                                // Passes the list read so far as the previous value, just as the
                                // outer deserializer does for data.
                                dataList = (List)composite.decodeSerializableElement(serialDesc, 0, (DeserializationStrategy)lazySerializers[0].getValue(), dataList);
                                seen |= 1;
                                break;
                            case 1:
                                str = composite.decodeStringElement(serialDesc, 1);
                                seen |= 2;
                                break;
                            // Any index past 1 throws UnknownFieldException.
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                    categoryName=str;
                }
                composite.endStructure(serialDesc);
                // seen carries the bits set above into the constructor check.
                return new Category(seen, dataList, categoryName, null);
            }
        }

/**
 * Leaf of the response: two required strings, img and bin, decoded as elements of a category's
 * dataList.
 */
@Serializable
public  static final class CategoryItem {
            public static final ClassifyClockDialResponse.Category.CategoryItem.CategoryItemCompanion Companion =
                    new ClassifyClockDialResponse.Category.CategoryItem.CategoryItemCompanion(null);
            public final String img;
            public final String bin;

            /**
             * Bit 0 marks img and bit 1 marks bin; only seen values with both bits set, such as 3,
             * pass the check.
             */
            public CategoryItem(int seen1, String img, String bin, SerializationConstructorMarker serializationConstructorMarker) {
                if (3 != (seen1 & 3)) {
                    PluginExceptionsKt.throwMissingFieldException(seen1, 3, ClassifyClockDialResponse.Category.CategoryItem.CategoryItemSerializer.instance.getDescriptor());
                }

                this.img = img;
                this.bin = bin;
            }

            public final String getImg() {
                return this.img;
            }

            public final String getBin() {
                return this.bin;
            }

            /**
             * Compares img, then bin, using null-tolerant equality.
             */
            @Override
            public boolean equals( Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof CategoryItem)) {
                    return false;
                } else {
                    CategoryItem item = (CategoryItem)other;
                    if (!Intrinsics.areEqual(this.img, item.img)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.bin, item.bin)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }

            /**
             * Combines img and bin with multiplier 31, in the same order as equals.
             */
            @Override
            public int hashCode() {
                return this.img.hashCode() * 31 + this.bin.hashCode();
            }

            /**
             * Like Category, this renders with the Data prefix rather than the class name.
             */
            @Override
            public String toString() {
                String imgText = this.img;
                return "Data(img=" + imgText + ", bin=" + this.bin + ")";
            }

/**
 * Serializer singleton for CategoryItem. Both of its children are the shared string serializer, so
 * it needs no lazy array.
 */
public static final class CategoryItemSerializer implements GeneratedSerializer<CategoryItem> {
	public static final CategoryItemSerializer instance = new CategoryItemSerializer();
	private static final SerialDescriptor descriptor;

	static {
		// The serial name ends in .Data.Data; img is index 0 and bin is index 1, and both are
		// required.
		PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor
			("com.evritix.zrun.model.ClassifyClockDialResponse.Data.Data",
			instance, 2);
		generatedDescriptor.addElement("img", false);
		generatedDescriptor.addElement("bin", false);
		descriptor = generatedDescriptor;
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final KSerializer<?>[] childSerializers() {
		return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
	}

	// The encoder side of the same descriptor: elements written in index order.
	@Override
	public final void serialize(Encoder encoder, CategoryItem value) {
	   Intrinsics.checkNotNullParameter(encoder, "encoder");
	   Intrinsics.checkNotNullParameter(value, "value");
	   SerialDescriptor serialDesc = descriptor;
	   CompositeEncoder output = encoder.beginStructure(serialDesc);
	   // Writes img, then bin, in descriptor order.
	   output.encodeStringElement(serialDesc, 0, value.img);
	   output.encodeStringElement(serialDesc, 1, value.bin);
	   output.endStructure(serialDesc);
	}

	/**
	 * Uses the same two-mode decode as the other serializers in this file, with string elements
	 * only.
	 */
	@Override
	public final CategoryItem deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		SerialDescriptor serialDesc = descriptor;
		CompositeDecoder composite = decoder.beginStructure(serialDesc);
		String img;
		String bin;
		int seen;
		if(composite.decodeSequentially()) {
			img = composite.decodeStringElement(serialDesc, 0);
			bin = composite.decodeStringElement(serialDesc, 1);
			seen = 3;
		} else {
			byte decoding = 1;
			seen = 0;

			img = null;
			bin = null;

			// Loops until decodeElementIndex returns -1. A key that appears twice overwrites the
			// earlier string.
			while(decoding != 0) {
				int index = composite.decodeElementIndex(serialDesc);
				switch(index) {
				case -1:
					decoding = 0;
					break;
				case 0:
					img = composite.decodeStringElement(serialDesc, 0);
					seen |= 1;
					break;
				case 1:
					bin = composite.decodeStringElement(serialDesc, 1);
					seen |= 2;
					break;
				// Any index past 1 is rejected.
				default:
					throw new UnknownFieldException(index);
				}
			}
		}

		composite.endStructure(serialDesc);
		// The constructor throws if img or bin was never decoded.
		return new CategoryItem(seen, img, bin, null);
	}

}

/**
 * serializer() returns the CategoryItem serializer singleton. The marker constructor, used by the
 * Companion field, forwards to the empty one.
 */
public static final class CategoryItemCompanion {
	public CategoryItemCompanion() {
	}

	public
	CategoryItemCompanion(DefaultConstructorMarker marker) {
		this();
	}

	public final KSerializer<CategoryItem> serializer() {
		return CategoryItemSerializer.instance;
	}
}

        }

    }

}
