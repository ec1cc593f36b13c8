package app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * 操作类和类对象的类库
 * 目标
 * 所有 ClassUtils 的功能目的是为了:
 * <ul>
 * <li>记录基本类型和包装类之间的对应关系</li>
 * <li>处理类的名称</li>
 * <li>处理类的类型层次结构</li>
 * </ul>
 */
public class ClassUtils {

    /**
     * 放置在类名上以指示该类是一个内部类的字符 '$'。
     */
    static final char INNER_CLASS_SEPARATOR_CHAR = '$';
    /**
     * 映射布尔值/布尔类
     * 映射 byte.class / Byte.class
     * 映射 char.class / Character.class
     * 映射 short.class / Short.class
     * 映射 int.class / Integer.class
     * 映射 long.class / Long.class
     * 映射 double.class / Double.class
     * 映射 float.class / Float.class
     * 映射 void.class / void.class
     */
    public static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER =
            new HashMap<Class<?>, Class<?>>();
    public static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE =
            new HashMap<Class<?>, Class<?>>();
    /**
     * 基本类型名称与其缩写之间的映射
     * 基本类型: int boolean float long short byte double char
     */
    public static final Map<String, String> ABBREVIATION_MAP = new HashMap<String, String>();
    public static final Map<String, String> REVERSE_ABBREVIATION_MAP =
            new HashMap<String, String>();
    /**
     * 数组类名的前缀
     */
    private static final String ARRAY_PREFIX = "[";
    /**
     * 静态初始化块
     */

    static {
        String.valueOf('.');
        String.valueOf(INNER_CLASS_SEPARATOR_CHAR);
        PRIMITIVE_TO_WRAPPER.put(Boolean.TYPE, Boolean.class);
        PRIMITIVE_TO_WRAPPER.put(Byte.TYPE, Byte.class);
        PRIMITIVE_TO_WRAPPER.put(Character.TYPE, Character.class);
        PRIMITIVE_TO_WRAPPER.put(Short.TYPE, Short.class);
        PRIMITIVE_TO_WRAPPER.put(Integer.TYPE, Integer.class);
        PRIMITIVE_TO_WRAPPER.put(Long.TYPE, Long.class);
        PRIMITIVE_TO_WRAPPER.put(Double.TYPE, Double.class);
        PRIMITIVE_TO_WRAPPER.put(Float.TYPE, Float.class);
        PRIMITIVE_TO_WRAPPER.put(Void.TYPE, Void.TYPE);
        for (final Map.Entry<Class<?>, Class<?>> entry : PRIMITIVE_TO_WRAPPER.entrySet()) {
            final Class<?> primitiveClazz = entry.getKey();
            final Class<?> wrapperClazz = entry.getValue();
            if (!primitiveClazz.equals(wrapperClazz)) {
                WRAPPER_TO_PRIMITIVE.put(wrapperClazz, primitiveClazz);
            }
        }
    }

    static {
        addAbbreviation("int", "");
        addAbbreviation("boolean", "");
        addAbbreviation("float", "");
        addAbbreviation("long", "");
        addAbbreviation("short", "");
        addAbbreviation("byte", "");
        addAbbreviation("double", "");
        addAbbreviation("char", "");
    }

    /**
     * 添加基本类型名称及其缩写到映射中。
     *
     * @param primitive 要添加的原始/内置名称作为缩写.
     * @param abbreviation 用于缩写的缩写.
     */
    public static void addAbbreviation(String primitive, String abbreviation) {
        ABBREVIATION_MAP.put(primitive, abbreviation);
        REVERSE_ABBREVIATION_MAP.put(abbreviation, primitive);
    }

    /**
     * 获取给定类超类的所有接口。
     * 有关接口顺序的更多信息，请参阅 {@link Class#getInterfaces()}.
     * 此方法根据以下方法的输出获取所有接口（包括父接口）的列表：
     * 1. 如果给定的类为 {@code null}, 返回 null
     * 2. 累积超类的接口:<pre>
     * Let the starting Class be {@code C}
     * Let the List of interfaces be {@code L}
     * While {@code C} is not {@code null}
     *    {@code L.addAll(C.getInterfaces())}
     *    {@code C = C.getSuperclass()}
     * </pre>
     *
     * @param cls the class to look up, may be {@code null}
     * @return the {@link List} of interfaces in order, {@code null} if null input
     */
    public static List<Class<?>> getAllInterfaces(final Class<?> cls) {
        if (cls == null) {
            return null;
        }

        //利用一个 LinkedHashSet
        final LinkedHashSet<Class<?>> interfacesFound = new LinkedHashSet<Class<?>>();
        collectInterfaces(cls, interfacesFound);
        //转到 List 并且 return
        return new ArrayList<Class<?>>(interfacesFound);
    }

    /**
     * 遍历超类层次结构，收集每个类实现的接口及其父接口。
     * 已收集的接口保存在 {@code interfacesFound} 中，不会重复遍历。
     *
     * @param cls the class to look up, may be null
     * @param interfacesFound the {@code Set} of interfaces for the class
     */
    public static void collectInterfaces(final Class<?> cls, final HashSet<Class<?>> interfacesFound) {
        Class<?> clazz = cls;
        while (clazz != null) {
            final Class<?>[] interfaces = clazz.getInterfaces();
            for (final Class<?> i : interfaces) {
                if (interfacesFound.add(i)) {
                    //递归
                    collectInterfaces(i, interfacesFound);
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    /**
     * <p>
     * 获取不含包名的类名。
     * 使用输入的 {@code Class} 的 {@code getName()} 串。
     * <p>
     * 内部类的 '$' 替换为 '.'，数组类型在末尾追加 "[]"。
     *
     * @param cls the class to get the short name for, may be {@code null}
     * @return the short name or an empty string
     */
    public static String getAbbreviatedName(final Class<?> cls) {
        if (cls == null) {
            return "";
        }
        return getAbbreviatedName(cls.getName());
    }

    /**
     * 从类名获取不含包名的名称。
     * <p>
     * 内部类的 '$' 替换为 '.'，数组类型在末尾追加 "[]"。
     *
     * @param className the name of the class
     * @return the short name or an empty string
     */
    public static String getAbbreviatedName(final String className) {
        if (className == null) {
            return "";
        }
        if (className.length() == 0) {
            return "";
        }
        //初始化
        final StringBuilder arrayPrefix = new StringBuilder();
        String name = className;

        //测试数组
        if (name.startsWith(ARRAY_PREFIX)) {
            //数组以“ [”开头，后跟一个
            //原始类型字母或 L ;  combination for object types
            while (name.charAt(0) == '[') {
                name = name.substring(1);
                arrayPrefix.append("[]");
            }
            // 现在检查类型
            if (name.charAt(0) == 'L' && name.charAt(name.length() - 1) == ';') {
                name = name.substring(1, name.length() - 1);
            }
        }
        if (REVERSE_ABBREVIATION_MAP.containsKey(name)) {
            name = REVERSE_ABBREVIATION_MAP.get(name);
        }
        int lastDotIndex = name.lastIndexOf('.');
        final int innerIdx = name.indexOf(INNER_CLASS_SEPARATOR_CHAR,
                lastDotIndex == -1 ? 0 : lastDotIndex + 1);
        //获得不含包名的名称
        String out = name.substring(lastDotIndex + 1);

        if (innerIdx != -1) {
            out = out.replace(INNER_CLASS_SEPARATOR_CHAR, '.');
        }
        return out + arrayPrefix;
    }

}
