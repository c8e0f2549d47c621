/*
 * Collects incoming byte packets, handed in one at a time, into complete frames and returns a
 * frame only when its checksum byte matches; otherwise it returns null. commandCheck sorts each
 * packet by its first byte (COMMAND_MARK) and by byte 3. Response frames, with 0xFF in byte 3, and
 * frames whose declared length is at most 20 are verified at once. Longer frames are copied into
 * databuff over successive calls until the declared length is reached. newCommand, dataLength,
 * checkCode and data_i carry this state between calls, and a runnable posted on the Handler clears
 * it when no packet arrives for one second.
 */
package com.ixrinex.library.bluetooth;

import static com.ixrinex.library.command.CommandCode.COMMAND_MARK;

import android.os.Handler;
import android.util.Log;

import com.ixrinex.library.utils.ALog;
import com.ixrinex.library.utils.TypeConversion;

public class ReceiveCommandCheck {
    private static final String TAG = "ReceiveCommandCheck";
    /**
     * True when no multi-packet frame is pending; only then does a packet starting with
     * COMMAND_MARK open a new frame.
     */
    private boolean newCommand = true;
    /**
     * Starts at 4096 bytes and is replaced by a larger array when a declared frame length exceeds
     * it; it is never shrunk.
     */
    private byte[] databuff = new byte[1024 * 4];
    private byte[] dataValue;
    /**
     * Expected total frame length: the little-endian value in bytes 4 and 5, plus 6. A non-zero
     * value sends later packets to the append path.
     */
    private int dataLength;
    private byte checkCode;
    private int data_i = 0;

    /**
     * Adds every byte with 8-bit wraparound, e.g. {0x01, 0x02, 0xFF} gives 1 + 2 - 1 = 0x02; the
     * array must not be empty, since data[0] is read first.
     */
    private  byte getCheck(byte[] data){
        byte value = data[0];
        for(int i=1;i<data.length;i++){
            value += data[i];
        }
        return value;
    }

    public byte[] commandCheck(byte[] data){
        byte[] vlaue = data;
        ALog.w(TAG,"commandCheck: data = "+ TypeConversion.bin2HexStr(vlaue));
        if(data.length > 4){
           // Byte 3 equal to -1 (0xFF) marks a response. This test comes first, so a response is
           // checked even while a multi-packet frame is pending.
           if(COMMAND_MARK==data[0] && -1==data[3]){
               ALog.w(TAG,"commandCheck: COMMAND RESPONSE ");
               if(data.length<=5)
                   return null;
               byte checkData = data[1];
               int newdataLength = (data[4]&0xFF) | ((data[5]&0xFF) << 8);
               newdataLength += 6;
               // The checksum covers byte 2 to the end, skipping the mark and the checksum byte
               // itself.
               byte[] newdatabuff = new byte[data.length-2];
               System.arraycopy(data,2,newdatabuff,0,newdatabuff.length);
               byte sum = getCheck(newdatabuff);
               // Clearing the counters discards any partly assembled frame.
               dataLength = 0;
               data_i = 0;
               if(sum == checkData){
                   vlaue = data;
               }else{
                   Log.d(TAG,"Single packet verification error");
                   return null;
               }
           }else if(COMMAND_MARK == data[0]  && newCommand){
               if(data.length<=6)
                   return null;
               checkCode  = data[1];
               // Example: bytes 4 and 5 of 0x10, 0x00 give 16 + 6 = 22, which is above 20, so
               // reassembly starts; 0x05, 0x00 give 11, and the packet is checked alone.
               dataLength = (data[4]&0xFF) | ((data[5]&0xFF) << 8);
               dataLength += 6;
               if(dataLength > 20){
                   int requiredLength = Math.max(dataLength, data.length);
                   if(databuff.length < requiredLength){
                       databuff = new byte[requiredLength];
                   }
                   System.arraycopy(data,0,databuff,0,data.length);
                   data_i = data.length;
                   newCommand = false;
                   // Arms the one-second timeout; null means the frame is not complete yet.
                   startTimer();
                   return null;
               }else {
                   byte[] newdatabuff = new byte[data.length-2];
                   System.arraycopy(data,2,newdatabuff,0,newdatabuff.length);
                   byte sum = getCheck(newdatabuff);
                   dataLength = 0;
                   data_i = 0;
                   if(sum == checkCode){
                       vlaue = data;
                   }else{
                       Log.d(TAG,"Single packet verification error");
                       return null;
                   }
               }
           }else if(dataLength != 0){
               startTimer();
               ALog.w(TAG,"commandCheck: dataSplicing111  len="+data_i+"  data:"+TypeConversion.bin2HexStr(data));
               // Example: with dataLength 22 after a 20-byte first packet, a 2-byte chunk
               // completes the frame and triggers the checksum, while a 3-byte chunk would exceed
               // it and clear all state.
               if(data_i+data.length <=dataLength){
                   System.arraycopy(data,0,databuff,data_i,data.length);
                   data_i += data.length;
                   if(data_i == dataLength){
                       newCommand = true;
                       dataValue = new byte[data_i];
                       System.arraycopy(databuff,0,dataValue,0,data_i);
                       vlaue = dataValue;
                       ALog.w(TAG,"commandCheck: dataSplicing22 = "+TypeConversion.bin2HexStr(vlaue));
                       byte[] newdatabuff = new byte[data_i-2];
                       System.arraycopy(databuff,2,newdatabuff,0,newdatabuff.length);
                       byte sum = getCheck(newdatabuff);
                       dataLength = 0;
                       data_i = 0;
                       if(sum == checkCode){
                           vlaue = dataValue;
                           ALog.w(TAG,"commandCheck: dataSplicing33 = "+TypeConversion.bin2HexStr(vlaue));
                       }else{
                           Log.d(TAG,"Multi-packet verification error");
                           return null;
                       }
                   }else{
                       return null;
                   }
               }else{
                   ALog.e(TAG,"数据长度异常");
                   newCommand = true;
                   dataLength = 0;
                   checkCode = 0;
                   dataValue = null;
                   data_i = 0;
                   handler.removeCallbacks(runnable);
                   return null;
               }
           }else {
               return null;
           }
        }else if(dataLength != 0){
            startTimer();
            ALog.w(TAG,"commandCheck: dataSplicing111  len="+data_i+"  data:"+TypeConversion.bin2HexStr(data));
            if(data_i+data.length <=dataLength){
                System.arraycopy(data,0,databuff,data_i,data.length);
                data_i += data.length;
                if(data_i == dataLength){
                    newCommand = true;
                    dataValue = new byte[data_i];
                    System.arraycopy(databuff,0,dataValue,0,data_i);
                    vlaue = dataValue;
                    ALog.w(TAG,"commandCheck: dataSplicing22 = "+TypeConversion.bin2HexStr(vlaue));
                    byte[] newdatabuff = new byte[data_i-2];
                    System.arraycopy(databuff,2,newdatabuff,0,newdatabuff.length);
                    byte sum = getCheck(newdatabuff);
                    dataLength = 0;
                    data_i = 0;
                    if(sum == checkCode){
                        vlaue = dataValue;
                        ALog.w(TAG,"commandCheck: dataSplicing33 = "+TypeConversion.bin2HexStr(vlaue));
                    }else{
                        Log.d(TAG,"Multi-packet verification error");
                        return null;
                    }
                }else{
                    return null;
                }
            }else{
                ALog.e(TAG,"数据长度异常");
                newCommand = true;
                dataLength = 0;
                checkCode = 0;
                dataValue = null;
                data_i = 0;
                handler.removeCallbacks(runnable);
                return null;
            }
        }else {
            return null;
        }

        return vlaue;
    }

    /**
     * Removing before re-posting keeps only the latest one-second deadline pending.
     */
    private void startTimer(){
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable,1000);
    }
    /**
     * The no-argument constructor binds to the Looper of the constructing thread, so the object
     * must be built on a thread that has a Looper, and the runnable runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * 断链计时
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // data_i is not cleared here, but the next start-of-frame packet overwrites it.
            newCommand = true;
            dataLength = 0;
            checkCode = 0;
            dataValue = null;
        }
    };
}
