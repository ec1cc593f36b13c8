package app.util;

/**
 * 对数组进行操作的类库
 */
public class ArrayUtils {
    /**
     * 空的 Object 数组
     */
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    /**
     * 克隆一个数组或将 null 返回
     *
     * @param <T>   数组元素的类型
     * @param array 要克隆的数组，可能为空
     * @return 如果原始数组为 null ，则返回 null，否则数组的副本
     */
    public static <T> T[] cloneArray(final T[] array) {
        if (array == null) {
            return null;
        }
        return array.clone();
    }

    /**
     * <p>检查数组是否为 null 或为空。
     *
     * @param array 要测试的数组
     * @return {@code true} 如果数组为 null 或为空
     */
    public static boolean isEmpty(final char[] array) {
        return array == null || array.length == 0;
    }
}
