package dataTools;

/**
 * 程式共用的使用者資料.
 */
public class Base {
	/** 用戶名, set by login.Auth from the login reply. */
	public static String user;
	/** 中文姓名, set by login.Auth from the login reply. */
	public static String name;
	/** The program's start time in milliseconds; the frog exam picks its problem from it. */
	public static long openTime = System.currentTimeMillis();
}
