/*
 * Models a weather response with code, msg, source and a list of daily entries, and converts both
 * levels with kotlinx.serialization. Each entry holds a date, current, minimum and maximum
 * temperatures, a weather id and a description. The outer serializer reads its list through a
 * lazily built ArrayListSerializer over the entry serializer, which reads six primitive elements
 * keyed by snake_case serial names. Both deserializers either read elements straight through when
 * the decoder reports sequential order, or loop over element indices and set one bit per element
 * in a mask. Their bitmask constructors throw a missing-field exception unless every bit is set.
 */
package com.evritix.zrun.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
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
 * All four fields are required on decode; instances come from the bitmask constructor that the
 * deserializer calls.
 */
@Serializable
public final class WeatherResponse {
   public final String code;
   public final String msg;
   public final String source;
   /**
    * Decoded through slot 3 of childSerializers. List equality is order-sensitive, so two
    * responses with the same entries in a different order are not equal.
    */
   public final List<WeatherData> data;
   /**
    * Created with a null marker that forwards to the empty constructor; serializer() on it returns
    * the outer serializer singleton.
    */
   public static final WeatherResponse.WeatherResponseCompanion Companion = new WeatherResponse.WeatherResponseCompanion(null);
   /**
    * Slots line up with the descriptor indices. Slots 0 to 2 are null because the strings use the
    * shared string serializer, and slot 3 builds the entry list serializer on first use,
    * publishing one instance even if concurrent first calls race.
    */
   public static final Lazy<KSerializer<Object>>[] childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, WeatherResponse::dataListSerializer$lambda$0)};

   /**
    * Creates a new ArrayListSerializer over the WeatherData serializer on each call; the lazy
    * holder in slot 3 keeps one of them.
    */
   public static final KSerializer dataListSerializer$lambda$0() {
      return new ArrayListSerializer<>(WeatherData.WeatherDataSerializer.instance);
   }

   /**
    * Bits 0 to 3 mark code, msg, source and data. For example, an input without source gives seen
    * = 1|2|8 = 11, and 11 & 15 = 11, so the exception is thrown.
    */
   public  WeatherResponse(int seen1, String code, String msg, String source, List data, SerializationConstructorMarker serializationConstructorMarker) {
      // every one of the four fields must have been read
      if (15 != (seen1 & 15)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 15, WeatherResponse.$serializer.INSTANCE.getDescriptor());
      }

      this.code = code;
      this.msg = msg;
      this.source = source;
      this.data = data;
   }

   /**
    * Shared accessor, so childSerializers, serialize and deserialize all resolve slot 3 to the
    * same list serializer.
    */
   public static final Lazy[] $childSerializers() {
      return childSerializers;
   }

   public final String getSource() {
      return this.source;
   }

   public final List<WeatherData> getData() {
      return this.data;
   }

   /**
    * Compares code, msg, source, then data, and returns false at the first mismatch; areEqual
    * handles null on either side.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WeatherResponse)) {
         return false;
      } else {
         WeatherResponse response = (WeatherResponse)other;
         if (!Intrinsics.areEqual(this.code, response.code)) {
            return false;
         } else if (!Intrinsics.areEqual(this.msg, response.msg)) {
            return false;
         } else if (!Intrinsics.areEqual(this.source, response.source)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.data, response.data);
         }
      }
   }

   /**
    * Combines the four fields with multiplier 31 in the same order as equals, which keeps hashCode
    * consistent with it.
    */
   @Override
   public int hashCode() {
      return ((this.code.hashCode() * 31 + this.msg.hashCode()) * 31 + this.source.hashCode()) * 31 + this.data.hashCode();
   }

   @Override
   public String toString() {
      return "WeatherResponse(code=" + this.code + ", msg=" + this.msg + ", source=" + this.source + ", data=" + this.data + ")";
   }

   /**
    * Serializer singleton for the outer response. Its static descriptor is also used by the
    * constructor when it reports missing fields.
    */
   public static final class $serializer implements GeneratedSerializer<WeatherResponse> {
      public static final WeatherResponse.$serializer INSTANCE = new WeatherResponse.$serializer();
      private static final SerialDescriptor descriptor;

      static {
         // Four required elements. The order of the addElement calls fixes indices 0 to 3, which
         // the encode and decode code below uses as literals.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.evritix.zrun.model.WeatherResponse", INSTANCE, 4);
         generatedDescriptor.addElement("code", false);
         generatedDescriptor.addElement("msg", false);
         generatedDescriptor.addElement("source", false);
         generatedDescriptor.addElement("data", false);
         descriptor = generatedDescriptor;
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final KSerializer<?>[] childSerializers() {
         Lazy[] lazySerializers = WeatherResponse.$childSerializers();
         // Three string serializers, then the list serializer, matching the descriptor order.
         return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer)lazySerializers[3].getValue()};
      }

      // The encoder side of the same descriptor: elements written in index order.
      @Override
      public final void serialize(Encoder encoder, WeatherResponse value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDesc = descriptor;
         // Elements are written between beginStructure and endStructure, through the returned
         // CompositeEncoder.
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         Lazy[] lazySerializers = WeatherResponse.$childSerializers();
         output.encodeStringElement(serialDesc, 0, value.code);
         output.encodeStringElement(serialDesc, 1, value.msg);
         output.encodeStringElement(serialDesc, 2, value.source);
         // The entry list goes through the lazy ArrayListSerializer, which encodes each
         // WeatherData with its own serializer.
         output.encodeSerializableElement(serialDesc, 3, (SerializationStrategy)lazySerializers[3].getValue(), value.data);
         output.endStructure(serialDesc);
      }

      @Override
      public final WeatherResponse deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor serialDesc = descriptor;
         CompositeDecoder composite = decoder.beginStructure(serialDesc);
         Lazy[] lazySerializers = WeatherResponse.$childSerializers();
         // When true, the decoder guarantees every element in index order, so the straight-through
         // branch reads all four and sets seen to 15 without consulting element indices.
         boolean sequential = composite.decodeSequentially();
         // Starts as null so that, in indexed mode, an input lacking code leaves it null with bit
         // 0 clear.
         String code = null;
         List data;
         String source;
         int seen;
         String msg;
         if (sequential) {
            code = composite.decodeStringElement(serialDesc, 0);
            msg = composite.decodeStringElement(serialDesc, 1);
            source = composite.decodeStringElement(serialDesc, 2);
            data = (List)composite.decodeSerializableElement(serialDesc, 3, (DeserializationStrategy)lazySerializers[3].getValue(), null);
            seen = 15;
         } else {
            // In indexed mode, the other fields start as null and are filled only when their index
            // appears, each setting its own bit.
            boolean decoding = true;
            seen = 0;
            msg = null;
            source = null;
            data = null;

            while(decoding) {
               // A value of -1 ends the loop; any other value is a descriptor index.
               int index = composite.decodeElementIndex(serialDesc);
               switch(index) {
               case -1:
                  decoding = false;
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
                  source = composite.decodeStringElement(serialDesc, 2);
                  seen |= 4;
                  break;
               case 3:
                  // The list decoded so far is handed back as the previous value, so a repeated
                  // data key gives the list serializer the earlier list.
                  data = (List)composite.decodeSerializableElement(serialDesc, 3, (DeserializationStrategy)lazySerializers[3].getValue(), data);
                  seen |= 8;
                  break;
               // Indices outside 0 to 3 are rejected as unknown fields.
               default:
                  throw new UnknownFieldException(index);
               }
            }
         }

         // The structure is closed before the constructor's missing-field check runs.
         composite.endStructure(serialDesc);
         return new WeatherResponse(seen, code, msg, source, data, null);
      }
   }

   public static final class WeatherResponseCompanion {
      public WeatherResponseCompanion() {
      }

      public WeatherResponseCompanion(DefaultConstructorMarker marker) {
         this();
      }

      public final KSerializer<WeatherResponse> serializer() {
         return WeatherResponse.$serializer.INSTANCE;
      }
   }

   /**
    * One entry of the weather list. Its six fields are matched to snake_case serial names by index
    * in the descriptor.
    */
   @Serializable
   public static final class WeatherData {
      public final String date;
      public final double tempCur;
      public final int weatherId;
      public final double tempMin;
      public final String description;
      public final double tempMax;
      public static final WeatherDataCompanion Companion = new WeatherDataCompanion(null);

      /**
       * Direct constructor for building entries in code. Unlike the bitmask constructor, it checks
       * date and description with checkNotNullParameter, which throws on null.
       */
      public WeatherData(String date,
                         double tempCur,
                         int weatherId,
                         double tempMin,
                         String description,
                         double tempMax) {
         Intrinsics.checkNotNullParameter(date, "date");
         Intrinsics.checkNotNullParameter(description, "description");
         this.date = date;
         this.tempCur = tempCur;
         this.weatherId = weatherId;
         this.tempMin = tempMin;
         this.description = description;
         this.tempMax = tempMax;
      }

      /**
       * Deserializer constructor. Bits 0 to 5 mark date, temp_cur, weather_id, temp_min,
       * description and temp_max, so 63 means all six are set. Example: an input missing temp_max
       * yields seen = 31, and 31 & 63 = 31, so it throws.
       */
      public  WeatherData(int seen1, String date, double tempCur, int weatherId, double tempMin, String description, double tempMax, SerializationConstructorMarker serializationConstructorMarker) {
         // every one of the six fields must have been read
         if (63 != (seen1 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, WeatherData.WeatherDataSerializer.instance.getDescriptor());
         }

         this.date = date;
         this.tempCur = tempCur;
         this.weatherId = weatherId;
         this.tempMin = tempMin;
         this.description = description;
         this.tempMax = tempMax;
      }

      public final double getTempCur() {
         return this.tempCur;
      }

      public final int getWeatherId() {
         return this.weatherId;
      }

      public final double getTempMin() {
         return this.tempMin;
      }

      public final double getTempMax() {
         return this.tempMax;
      }

      /**
       * The doubles are compared with Double.compare, so two NaN values count as equal and 0.0
       * differs from -0.0, in line with Double.hashCode below.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof WeatherData)) {
            return false;
         } else {
            WeatherData weatherData = (WeatherData)other;
            if (!Intrinsics.areEqual(this.date, weatherData.date)) {
               return false;
            } else if (Double.compare(this.tempCur, weatherData.tempCur) != 0) {
               return false;
            } else if (this.weatherId != weatherData.weatherId) {
               return false;
            } else if (Double.compare(this.tempMin, weatherData.tempMin) != 0) {
               return false;
            } else if (!Intrinsics.areEqual(this.description, weatherData.description)) {
               return false;
            } else {
               return Double.compare(this.tempMax, weatherData.tempMax) == 0;
            }
         }
      }

      /**
       * Folds the six fields with multiplier 31 in declaration order; Double.hashCode agrees with
       * the Double.compare tests in equals.
       */
      @Override
      public int hashCode() {
         return ((((this.date.hashCode() * 31 + Double.hashCode(this.tempCur)) * 31 + Integer.hashCode(this.weatherId)) * 31 + Double.hashCode(this.tempMin)) * 31 + this.description.hashCode()) * 31 + Double.hashCode(this.tempMax);
      }

      /**
       * Renders with the Data prefix rather than the class name.
       */
      @Override
      public String toString() {
         return "Data(date=" + this.date + ", tempCur=" + this.tempCur + ", weatherId=" + this.weatherId + ", tempMin=" + this.tempMin + ", description=" + this.description + ", tempMax=" + this.tempMax + ")";
      }

            /**
             * Reached through the static Companion field; serializer() returns the entry
             * serializer singleton.
             */
            public static final class WeatherDataCompanion {
               public WeatherDataCompanion() {
               }

            public WeatherDataCompanion(DefaultConstructorMarker $constructor_marker) {
               this();
            }

            public final KSerializer<WeatherData> serializer() {
               return WeatherDataSerializer.instance;
            }
         }

         /**
          * Serializer for one entry. All six children are shared primitive serializers, so unlike
          * the outer serializer it keeps no lazy array.
          */
         public static final class WeatherDataSerializer implements GeneratedSerializer<WeatherData> {
            public static final WeatherDataSerializer instance = new WeatherDataSerializer();
            private static final SerialDescriptor descriptor;

            static {
               // The serial name ends in .Data. Element names are snake_case, so an input key
               // temp_cur fills tempCur through index 1.
               PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.evritix.zrun.model.WeatherResponse.Data", instance, 6);
               generatedDescriptor.addElement("date", false);
               generatedDescriptor.addElement("temp_cur", false);
               generatedDescriptor.addElement("weather_id", false);
               generatedDescriptor.addElement("temp_min", false);
               generatedDescriptor.addElement("description", false);
               generatedDescriptor.addElement("temp_max", false);
               descriptor = generatedDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
               return descriptor;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
               // Order must match the descriptor: string, double, int, double, string, double.
               return new KSerializer[]{StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, IntSerializer.INSTANCE, DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE};
            }

            // The encoder side of the same descriptor: elements written in index order.
            @Override
            public final void serialize(Encoder encoder, WeatherData value) {
               Intrinsics.checkNotNullParameter(encoder, "encoder");
               Intrinsics.checkNotNullParameter(value, "value");
               SerialDescriptor serialDesc = descriptor;
               CompositeEncoder output = encoder.beginStructure(serialDesc);
               // Each element uses the encode call for its primitive type, at the index fixed by
               // the descriptor.
               output.encodeStringElement(serialDesc, 0, value.date);
               output.encodeDoubleElement(serialDesc, 1, value.tempCur);
               output.encodeIntElement(serialDesc, 2, value.weatherId);
               output.encodeDoubleElement(serialDesc, 3, value.tempMin);
               output.encodeStringElement(serialDesc, 4, value.description);
               output.encodeDoubleElement(serialDesc, 5, value.tempMax);
               output.endStructure(serialDesc);
            }

            /**
             * Uses the same two-mode decode as the outer serializer, but every element is a
             * primitive read directly.
             */
            @Override
            public final WeatherData deserialize(Decoder decoder) {
               Intrinsics.checkNotNullParameter(decoder, "decoder");
               SerialDescriptor serialDesc = descriptor;
               CompositeDecoder composite = decoder.beginStructure(serialDesc);

               String date;
               int seen;
               String description;
               int weatherId;
               double tempCur;
               double tempMin;
               double tempMax;
               if (composite.decodeSequentially()) {
                  date = composite.decodeStringElement(serialDesc, 0);
                  tempCur = composite.decodeDoubleElement(serialDesc, 1);
                  weatherId = composite.decodeIntElement(serialDesc, 2);
                  tempMin = composite.decodeDoubleElement(serialDesc, 3);
                  description = composite.decodeStringElement(serialDesc, 4);
                  tempMax = composite.decodeDoubleElement(serialDesc, 5);
                  // 63 has bits 0 to 5 set, one per element, so the sequential path always passes
                  // the constructor check.
                  seen = 63;
               } else {
                  // In indexed mode, numeric fields default to 0 and strings to null. A missing
                  // numeric element is caught by its cleared bit, not by its zero value.
                  date = null;
                  boolean decoding = true;
                  weatherId = 0;
                  tempCur = 0.0;
                  tempMin = 0.0;
                  tempMax = 0.0;
                  description = null;
                  seen = 0;

                  while(decoding) {
                     int index = composite.decodeElementIndex(serialDesc);
                     switch(index) {
                     case -1:
                        decoding = false;
                        break;
                     case 0:
                        date = composite.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                        break;
                     case 1:
                        tempCur = composite.decodeDoubleElement(serialDesc, 1);
                        seen |= 2;
                        break;
                     case 2:
                        weatherId = composite.decodeIntElement(serialDesc, 2);
                        seen |= 4;
                        break;
                     case 3:
                        tempMin = composite.decodeDoubleElement(serialDesc, 3);
                        seen |= 8;
                        break;
                     case 4:
                        description = composite.decodeStringElement(serialDesc, 4);
                        // 16 and 32 are bits 4 and 5, for description and temp_max; the earlier
                        // cases use 1, 2, 4 and 8 for bits 0 to 3.
                        seen |= 16;
                        break;
                     case 5:
                        tempMax = composite.decodeDoubleElement(serialDesc, 5);
                        seen |= 32;
                        break;
                     // Indices beyond 5 are rejected as unknown fields.
                     default:
                        throw new UnknownFieldException(index);
                     }
                  }
               }

               composite.endStructure(serialDesc);
               // The bitmask constructor throws unless all six bits are set.
               return new WeatherData(seen, date, tempCur, weatherId, tempMin, description, tempMax, null);
            }
         }
    }


}
