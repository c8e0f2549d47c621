/*
 * Turns an image file into a byte package. The bitmap is decoded, resized, converted to raw pixel
 * bytes and prefixed with an 8-byte image header. The result is then wrapped in a 27-byte file
 * header carrying a type code, an index, the payload length and a CRC over the payload. The public
 * methods differ only in the type code they pass, and only sendDialFile passes a caller-supplied
 * index.
 */
package com.ixrinex.library.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixrinex.library.utils.ImageCacheUtils;
import com.ixrinex.library.utils.TypeConversion;

public class DialTool {

	/**
	 * Returns null when the file cannot be decoded. The layout is the 27-byte file header, then
	 * the 8-byte image header, then the pixel bytes; for example, 100 pixel bytes give a 135-byte
	 * result.
	 */
	private static byte[] fileToBytes(String path, int width, int height, int type, int index)
	{
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if(bitmap == null){
			return null;
		}
		bitmap = ImageCacheUtils.zoomBitmap(bitmap, width, height);

		byte[] src = ImageCacheUtils.bitmap2RGB(bitmap);

		byte[] imageheader = generateImageHeader(width,height);

		byte[] temp = new byte[imageheader.length + src.length];
		System.arraycopy(imageheader, 0, temp, 0, imageheader.length);
		System.arraycopy(src, 0, temp, imageheader.length, src.length);

		byte[] result = new byte[27 + temp.length];
		byte[] fileheader = generateFileHeader(temp,type,index);

		System.arraycopy(fileheader, 0, result, 0, 27);
		System.arraycopy(temp, 0, result, 27, temp.length);

		return result;
	}

	/**
	 * Bytes 0–1 are a fixed marker and byte 2 is the low byte of type. Bytes 3–4 hold the index
	 * low byte first, so 0x0102 gives 0x02, 0x01. The length from TypeConversion.intToBytes starts
	 * at offset 13, and bytes 25–26 hold the CRC low byte first. Bytes not written stay zero.
	 */
	private static byte[] generateFileHeader(byte[] data,int type,int index)
	{
		byte[] header = new byte[27];
		int crc = getCRC16(data);

		header[0] = (byte)0xbc;
		header[1] = (byte)0xaf;
		header[2] = (byte)(type & 0xff);
		header[3] = (byte)(index & 0xff);
		header[4] = (byte)(index >> 8 & 0xff);

		byte[] dataSize = TypeConversion.intToBytes(data.length);

		System.arraycopy(dataSize,0,header,13,dataSize.length);
		header[25] = (byte)(crc & 0xff);
		header[26] = (byte)(crc >> 8 & 0xff);
		return header;
	}

	/**
	 * Writes 'B' and 'M', then width and height as 16-bit little-endian values (240 gives 0xF0,
	 * 0x00), then the fixed bytes 16 and 128. Sizes above 65535 lose their upper bits.
	 */
	private static byte[] generateImageHeader(int w,int h)
	{
		byte[] header = new byte[8];
		header[0] = (byte)'B';
		header[1] = (byte)'M';
		header[2] = (byte)(w & 0xff);
		header[3] = (byte)(w >> 8 & 0xff);
		header[4] = (byte)(h & 0xff);
		header[5] = (byte)(h >> 8 & 0xff);
		header[6] = (byte)(16 & 0xff);
		header[7] = (byte)(128 & 0xff);
		return header;
	}

	/**
	 * Byte-wise 16-bit CRC that starts at 0xFFFF. Each step swaps the two bytes of crc, XORs in
	 * the data byte, then mixes in shifts of 4, 12 and 5, masked to 16 bits. An empty array
	 * returns 0xFFFF.
	 */
	private static int getCRC16(byte[] data){
		int crc = 0xFFFF;
		int tmp = 0;
		for (int i = 0; i < data.length; i ++)
		{
			tmp = (crc << 8 & 0xffff | crc >> 8 & 0xffff) & 0xffff;
			tmp = tmp ^ (data[i] & 0xff);
			tmp = tmp ^ (tmp & 0xff) >> 4 & 0xffff;
			tmp = tmp ^ tmp << 12 & 0xffff;
			crc = tmp ^ (tmp & 0xff) << 5 & 0xffff;
		}
		return crc & 0xffff;
	}

	public static byte[] sendAlipayPayFile(String path, int w, int h){
		return fileToBytes(path,w,h,0x09,0X00);
	}

	public static byte[] sendBootAniFile(String path, int w, int h){
		return fileToBytes(path,w,h,0x0B,0x00);
	}

	public static byte[] sendDialFile(String path, int w, int h, int index){
		return fileToBytes(path,w,h,0X05,index);
	}

	public static byte[] sendHealthyFile(String path, int w, int h){
		return fileToBytes(path,w,h,0X0A,0X00);
	}

	public static byte[] sendWechatCardFile(String path, int w, int h){
		return fileToBytes(path,w,h,0X07,0X00);
	}

	public static byte[] sendWechatPayFile(String path, int w, int h){
		return fileToBytes(path,w,h,0X08,0X00);
	}
}
