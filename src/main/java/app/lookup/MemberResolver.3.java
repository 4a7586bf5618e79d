package app.lookup;

import com.intellij.ide.d.B.y9;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Looks up classes, fields and methods from indexed entries and caches each result in the slot it
 * came from. It also boxes primitives into argument arrays.
 */
public class MemberResolver
{

	private static final Object[] encryptedStrings;
	private static final String[] decryptedStrings;
	private static final long key = y9.a(3807835141636241194L, -9218473164216091320L, null)
			.a(66324126814865L);
	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

	private static Class loadClass(long t, long value) {
		int k;
		Object cache[];
		// A String still in the slot means the slot is unresolved. Any other value is the Class
		// cached by an earlier call.
		if ((cache = encryptedStrings)[k = decodeString(t, value)] instanceof String) {
			try {
				Class clazz = Class.forName(decryptedStrings[k]);
				cache[k] = clazz;
				return clazz;

			} catch (Exception exception) {
				// Only the text of the cause is carried over; its stack trace is dropped. The
				// unchecked exception lets callers declare nothing.
				throw new RuntimeException(exception.toString());
			}
		} else {
			Class clazz1 = (Class)cache[k];
			return clazz1;
		}
	}

	private static Field _fld(Class clazz, String name, Class type) {
		Field fields[] = clazz.getDeclaredFields();

		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];

			// Types are compared by identity, so a field whose type is only assignable does not
			// match.
			if (field.getName().equals(name) && field.getType() == type) {
				return field;
			}
		}

		return null;
	}

	private static Field _fld0(Class clazz, String name, Class type) {
		Field field = _fld(clazz, name, type);

		if(field != null) {
			return field;
		} else {
			Class interfaces[];

			// Superinterfaces are searched depth first in declaration order, and the first match
			// is returned.
			if((interfaces = clazz.getInterfaces()) != null) {
				for (int i = 0; i < interfaces.length; i++) {
					field = _fld0(interfaces[i], name, type);

					if(field != null) {
						return field;
					}
				}

			}

			return null;
		}
	}

	public static Field resolveField(long s, long s0) {
		int k = decodeString(s, s0);
		Object cache[] = encryptedStrings;

		if(cache[k] instanceof String) {
			// entry: owner class id, field name and field type id, separated by char 8
			String entry = decryptedStrings[k];
			int i = entry.indexOf(8);
			// Ids are base 36, so "z" is 35 and "10" is 36.
			Class clazz = loadClass(Long.parseLong(entry.substring(0,i), 36),0);
			i++;
			int j = entry.indexOf(8, i);
			String s1 = entry.substring(i, j);
			j++;
			Class type = loadClass(Long.parseLong(entry.substring(j), 36),0);

			// The search order at each level is declared fields, then superinterfaces depth first,
			// then the superclass. The first match wins.
			for (Class current = clazz;;) {
				Field field = _fld(current, s1, type);

				if(field != null)
				{
					// A resolved member replaces the String marker in the shared slot, so later
					// calls skip parsing. A failed lookup caches nothing and is retried every
					// time.
					cache[k] = field;
					return field;
				}
				Class interfaces[];
				if((interfaces = current.getInterfaces()) != null)
					for (int i1 = 0; i1 < interfaces.length; i1++) {
						if((field = _fld0(interfaces[i1], s1, type)) != null) {
							cache[k] = field;
							return field;
						}
					}

				// Object is checked after its own fields and interfaces, so Object's members can
				// still match.
				if(current.getName().equals("java.lang.Object")) {
					StringBuffer buffer = new StringBuffer();
					buffer.append("NoSuchFieldException in ").append(clazz.getName()).append(' ');
					buffer.append(type.getName()).append(' ').append(s1);
					throw new RuntimeException(buffer.toString());
				}

				// As in resolveMethod, the loop exits only by finding the field or by reaching a
				// class named java.lang.Object. The fixed id must resolve to a class whose chain
				// gets there.
				if((current = current.getSuperclass()) == null) {
					current = loadClass(1397313620632391L, 0);
				}
			}
		} else {
			return (Field)cache[k];
		}
	}

	private static Method _mtd(Class clazz, String name, Class type, int count, Class params[]) {
		Method methods[] = clazz.getDeclaredMethods();

		for (int i = 0; i < methods.length; i++) {
			Method method = methods[i];

			if (!method.getName().equals(name) || method.getReturnType() != type) {
				continue;
			}

			Class paramTypes[] = method.getParameterTypes();

			if (paramTypes.length != count) {
				continue;
			}

			int j;

			// This stops at the first parameter whose type is not identical. j reaches count only
			// when all of them match, which a no-argument method does at once.
			for (j = 0; j < count && paramTypes[j] == params[j]; j++) {
				;
			}

			if (j == count) {
				return method;
			} else {
				continue;
			}
		}

		return null;
	}
	
	private static Method _mtd0(Class clazz, String name, Class type, int count, Class params[]) {
		Method method = _mtd(clazz, name, type, count, params);

		if(method != null) {
			return method;
		} else {
			Class interfaces[];

			if((interfaces = clazz.getInterfaces()) != null) {
				for (int i = 0; i < interfaces.length; i++) {
					method = _mtd0(interfaces[i], name, type, count, params);

					if(method != null) {
						return method;
					}
				}

			}

			return null;
		}
	}

	public static Method resolveMethod(long s, long s0) {
		Method method;
		int count;
		int k = decodeString(s, s0);
		Object cache[] = encryptedStrings;

		if(cache[k] instanceof String) {
			// entry: owner class id, method name, parameter type ids and return type id, each ended by char 8
			String entry = decryptedStrings[k];
			int i = entry.indexOf(8);
			Class clazz = loadClass(Long.parseLong(entry.substring(0,i), 36),0);
			i++;
			int j = entry.indexOf(8, i);
			String s1 = entry.substring(i, j);

			int types = -1;
			int pos = j;
			// This counts the separators after the name, i.e. how many type ids follow. With one
			// parameter id and a return id, types is 2 and count is 1. With no parameters, types
			// is 1 and params is empty. An entry with no id after the name gives count -1 and a
			// negative array size.
			do {
				types++;
				pos++;
			} while ((pos = entry.indexOf(8, pos)) > -1);

			Class params[] = new Class[count = types - 1];
			// After the loop this holds the last id, the return type. It is matched exactly, and
			// it is used in the error message.
			Class type = null;
			int start = j + 1;

			for (int l1 = 0; l1 < types; l1++) {
				// Every id must end with char 8. A missing final separator gives end -1 and
				// substring throws.
				int end = entry.indexOf(8, start);
				type = loadClass(Long.parseLong(entry.substring(start, end), 36),0);

				// the last id is the return type
				if (l1 < count) {
					params[l1] = type;
				}

				start = end + 1;
			}

			Class class1 = clazz;

			// This first pass checks only methods declared on the class and its superclasses.
			// Interfaces are searched afterwards, so a class method wins over an interface method
			// with the same signature.
			while(true) {
				if((method = _mtd(class1, s1, type, count, params)) != null)
				{
					cache[k] = method;
					return method;
				}

				if(class1.getName().equals("java.lang.Object"))
				{
					break;
				}

				// An interface has no superclass. Both passes restart from clazz, so this pass
				// simply ends here.
				if((class1 = class1.getSuperclass()) == null) {
					class1 = loadClass(1397313620632391L, 0);
					break;
				}
			}

			class1 = clazz;
			while(true) {
				Class interfaces[];
				if((interfaces = class1.getInterfaces()) != null)
					for (int i1 = 0; i1 < interfaces.length; i1++) {
						if((method = _mtd0(interfaces[i1], s1, type, count, params)) != null) {
							cache[k] = method;
							return method;
						}
					}

				if(class1.getName().equals("java.lang.Object"))
				{
					break;
				}

				// This walk stops only on a class named java.lang.Object. When a chain ends early,
				// the class loaded for this fixed id must lead there, or the loop never returns.
				if((class1 = class1.getSuperclass()) == null) {
					class1 = loadClass(1397313620632391L, 0);
				}
			}

			// No matching method was found on the class, its superclasses or any interface. The
			// message lists owner, return type, name and parameter types, e.g. "()" for none.
			StringBuffer buffer = new StringBuffer();
			buffer.append("NoSuchMethodException in ").append(clazz.getName()).append(' ');
			buffer.append(type.getName()).append(' ').append(s1).append('(');

			i = 0;
			while (i < count) {
				buffer.append(params[i].getName());

				if(++i < count) {
					buffer.append(", ");
				}
			}

			buffer.append(')');
			throw new RuntimeException(buffer.toString());
		} else {
			return (Method)cache[k];
		}
	}

	/**
	 * A new zero-length array is returned on every call.
	 */
	public static Object[] emptyArgs() {
		Object args[] = new Object[0];
		return args;
	}

	public static Object[] packLong(long l) {
		Object args[] = new Object[1];
		// The boxing constructors always allocate a new box, so boxes from two calls are never the
		// same object.
		args[0] = new Long(l);
		return args;
	}

	public static Object[] packLongObject(long l, Object obj) {
		Object args[] = new Object[2];
		args[0] = new Long(l);
		args[1] = obj;
		return args;
	}

	public static Object[] packShortIntChar(short shortValue, int i, char c) {
		Object args[] = new Object[3];
		args[0] = new Short(shortValue);
		args[1] = new Integer(i);
		args[2] = new Character(c);
		return args;
	}

	public static Object[] packPair(Object obj0, Object obj1) {
		Object args[] = new Object[2];
		args[0] = obj0;
		args[1] = obj1;
		return args;
	}

	public static Object[] packObject(Object obj0) {
		Object args[] = new Object[1];
		args[0] = obj0;
		return args;
	}

	public static Object[] packBoolean(boolean flag) {
		Object args[] = new Object[1];
		args[0] = new Boolean(flag);
		return args;
	}

	public static Object[] packObjectLongObject(Object obj0, long l, Object obj1) {
		Object args[] = new Object[3];
		args[0] = obj0;
		args[1] = new Long(l);
		args[2] = obj1;
		return args;
	}

	public static Object[] packInt(int i) {
		Object args[] = new Object[1];
		args[0] = new Integer(i);
		return args;
	}

	public static Object[] packTriple(Object obj0, Object obj1, Object obj2) {
		Object args[] = new Object[3];
		args[0] = obj0;
		args[1] = obj1;
		args[2] = obj2;
		return args;
	}

	public static Object[] packObjectLongLongObject(Object obj0, long l, long l1, Object obj1) {
		Object args[] = new Object[4];
		args[0] = obj0;
		args[1] = new Long(l);
		args[2] = new Long(l1);
		args[3] = obj1;
		return args;
	}

	public static Object[] packBooleansInt(boolean flag, boolean flag1, boolean flag2, int i) {
		Object args[] = new Object[4];
		args[0] = new Boolean(flag);
		args[1] = new Boolean(flag1);
		args[2] = new Boolean(flag2);
		args[3] = new Integer(i);
		return args;
	}

	public static Object[] packIntObject(int i, Object obj) {
		Object args[] = new Object[2];
		args[0] = new Integer(i);
		args[1] = obj;
		return args;
	}

	public static Object[] packBooleans(boolean flag, boolean flag1) {
		Object args[] = new Object[2];
		args[0] = new Boolean(flag);
		args[1] = new Boolean(flag1);
		return args;
	}

	public static Object[] packQuad(Object obj0, Object obj1, Object obj2, Object obj3) {
		Object args[] = new Object[4];
		args[0] = obj0;
		args[1] = obj1;
		args[2] = obj2;
		args[3] = obj3;
		return args;
	}

	public static Object[] packObjectInt(Object obj, int i) {
		Object args[] = new Object[2];
		args[0] = obj;
		args[1] = new Integer(i);
		return args;
	}

	public static Object[] packInts(int i, int j) {
		Object args[] = new Object[2];
		args[0] = new Integer(i);
		args[1] = new Integer(j);
		return args;
	}

	public static Object[] packObjectIntObject(Object obj0, int i, Object obj1) {
		Object args[] = new Object[3];
		args[0] = obj0;
		args[1] = new Integer(i);
		args[2] = obj1;
		return args;
	}

	public static Object[] packObjectBoolean(Object obj, boolean flag) {
		Object args[] = new Object[2];
		args[0] = obj;
		args[1] = new Boolean(flag);
		return args;
	}

	public static Object[] packObjectLong(Object obj, long l) {
		Object args[] = new Object[2];
		args[0] = obj;
		args[1] = new Long(l);
		return args;
	}

	private static String decryptString(int i, int j, int k) {
		// The index is masked to 0..65535 and must still be inside encodedStrings. The seed k is
		// kept because k is reused below.
		int l = (i^k^0xffff8c38) & 0xffff;
		if(decodedStrings[l] == null) {
			// An empty encoded string makes chars[i++] throw before anything is cached.
			char chars[] = encodedStrings[l].toCharArray();
			int seed = k;
			i = 0;
			// the first char picks the base shift from a fixed permutation
			switch(chars[i++]&255) {
				case 0:
					k = 8;
					break;

				case 1:
					k = 169;
					break;

				case 2:
					k = 133;
					break;

				case 3:
					k = 146;
					break;

				case 4:
					k = 199;
					break;

				case 5:
					k = 38;
					break;

				case 6:
					k = 161;
					break;

				case 7:
					k = 194;
					break;

				case 8:
					k = 88;
					break;

				case 9:
					k = 191;
					break;

				case 10:
					k = 245;
					break;

				case 11:
					k = 232;
					break;

				case 12:
					k = 186;
					break;

				case 13:
					k = 4;
					break;

				case 14:
					k = 50;
					break;

				case 15:
					k = 155;
					break;

				case 16:
					k = 239;
					break;

				case 17:
					k = 224;
					break;

				case 18:
					k = 156;
					break;

				case 19:
					k = 100;
					break;

				case 20:
					k = 40;
					break;

				case 21:
					k = 7;
					break;

				case 22:
					k = 57;
					break;

				case 23:
					k = 250;
					break;

				case 24:
					k = 236;
					break;

				case 25:
					k = 181;
					break;

				case 26:
					k = 140;
					break;

				case 27:
					k = 48;
					break;

				case 28:
					k = 61;
					break;

				case 29:
					k = 178;
					break;

				case 30:
					k = 5;
					break;

				case 31:
					k = 97;
					break;

				case 32:
					k = 208;
					break;

				case 33:
					k = 216;
					break;

				case 34:
					k = 101;
					break;

				case 35:
					k = 173;
					break;

				case 36:
					k = 246;
					break;

				case 37:
					k = 220;
					break;

				case 38:
					k = 13;
					break;

				case 39:
					k = 226;
					break;

				case 40:
					k = 171;
					break;

				case 41:
					k = 96;
					break;

				case 42:
					k = 130;
					break;

				case 43:
					k = 16;
					break;

				case 44:
					k = 244;
					break;

				case 45:
					k = 234;
					break;

				case 46:
					k = 242;
					break;

				case 47:
					k = 70;
					break;

				case 48:
					k = 248;
					break;

				case 49:
					k = 114;
					break;

				case 50:
					k = 90;
					break;

				case 51:
					k = 180;
					break;

				case 52:
					k = 34;
					break;

				case 53:
					k = 33;
					break;

				case 54:
					k = 43;
					break;

				case 55:
					k = 58;
					break;

				case 56:
					k = 179;
					break;

				case 57:
					k = 121;
					break;

				case 58:
					k = 128;
					break;

				case 59:
					k = 177;
					break;

				case 60:
					k = 21;
					break;

				case 61:
					k = 132;
					break;

				case 62:
					k = 73;
					break;

				case 63:
					k = 106;
					break;

				case 64:
					k = 52;
					break;

				case 65:
					k = 219;
					break;

				case 66:
					k = 201;
					break;

				case 67:
					k = 2;
					break;

				case 68:
					k = 193;
					break;

				case 69:
					k = 228;
					break;

				case 70:
					k = 123;
					break;

				case 71:
					k = 222;
					break;

				case 72:
					k = 168;
					break;

				case 73:
					k = 109;
					break;

				case 74:
					k = 37;
					break;

				case 75:
					k = 192;
					break;

				case 76:
					k = 89;
					break;

				case 77:
					k = 119;
					break;

				case 78:
					k = 94;
					break;

				case 79:
					k = 93;
					break;

				case 80:
					k = 137;
					break;

				case 81:
					k = 134;
					break;

				case 82:
					k = 188;
					break;

				case 83:
					k = 154;
					break;

				case 84:
					k = 39;
					break;

				case 85:
					k = 65;
					break;

				case 86:
					k = 9;
					break;

				case 87:
					k = 1;
					break;

				case 88:
					k = 150;
					break;

				case 89:
					k = 99;
					break;

				case 90:
					k = 18;
					break;

				case 91:
					k = 115;
					break;

				case 92:
					k = 151;
					break;

				case 93:
					k = 69;
					break;

				case 94:
					k = 215;
					break;

				case 95:
					k = 142;
					break;

				case 96:
					k = 217;
					break;

				case 97:
					k = 103;
					break;

				case 98:
					k = 172;
					break;

				case 99:
					k = 202;
					break;

				case 100:
					k = 163;
					break;

				case 101:
					k = 204;
					break;

				case 102:
					k = 95;
					break;

				case 103:
					k = 71;
					break;

				case 104:
					k = 122;
					break;

				case 105:
					k = 251;
					break;

				case 106:
					k = 206;
					break;

				case 107:
					k = 35;
					break;

				case 108:
					k = 77;
					break;

				case 109:
					k = 67;
					break;

				case 110:
					k = 210;
					break;

				case 111:
					k = 104;
					break;

				case 112:
					k = 54;
					break;

				case 113:
					k = 145;
					break;

				case 114:
					k = 241;
					break;

				case 115:
					k = 240;
					break;

				case 116:
					k = 102;
					break;

				case 117:
					k = 74;
					break;

				case 118:
					k = 25;
					break;

				case 119:
					k = 167;
					break;

				case 120:
					k = 98;
					break;

				case 121:
					k = 157;
					break;

				case 122:
					k = 66;
					break;

				case 123:
					k = 78;
					break;

				case 124:
					k = 19;
					break;

				case 125:
					k = 200;
					break;

				case 126:
					k = 55;
					break;

				case 127:
					k = 82;
					break;

				case 128:
					k = 129;
					break;

				case 129:
					k = 113;
					break;

				case 130:
					k = 175;
					break;

				case 131:
					k = 125;
					break;

				case 132:
					k = 32;
					break;

				case 133:
					k = 231;
					break;

				case 134:
					k = 47;
					break;

				case 135:
					k = 84;
					break;

				case 136:
					k = 53;
					break;

				case 137:
					k = 124;
					break;

				case 138:
					k = 135;
					break;

				case 139:
					k = 164;
					break;

				case 140:
					k = 20;
					break;

				case 141:
					k = 143;
					break;

				case 142:
					k = 22;
					break;

				case 143:
					k = 11;
					break;

				case 144:
					k = 56;
					break;

				case 145:
					k = 116;
					break;

				case 146:
					k = 184;
					break;

				case 147:
					k = 14;
					break;

				case 148:
					k = 76;
					break;

				case 149:
					k = 174;
					break;

				case 150:
					k = 182;
					break;

				case 151:
					k = 162;
					break;

				case 152:
					k = 62;
					break;

				case 153:
					k = 247;
					break;

				case 154:
					k = 221;
					break;

				case 155:
					k = 223;
					break;

				case 156:
					k = 230;
					break;

				case 157:
					k = 83;
					break;

				case 158:
					k = 218;
					break;

				case 159:
					k = 253;
					break;

				case 160:
					k = 51;
					break;

				case 161:
					k = 190;
					break;

				case 162:
					k = 159;
					break;

				case 163:
					k = 36;
					break;

				case 164:
					k = 68;
					break;

				case 165:
					k = 229;
					break;

				case 166:
					k = 45;
					break;

				case 167:
					k = 46;
					break;

				case 168:
					k = 207;
					break;

				case 169:
					k = 26;
					break;

				case 170:
					k = 15;
					break;

				case 171:
					k = 12;
					break;

				case 172:
					k = 49;
					break;

				case 173:
					k = 139;
					break;

				case 174:
					k = 147;
					break;

				case 175:
					k = 136;
					break;

				case 176:
					k = 254;
					break;

				case 177:
					k = 87;
					break;

				case 178:
					k = 144;
					break;

				case 179:
					k = 209;
					break;

				case 180:
					k = 41;
					break;

				case 181:
					k = 60;
					break;

				case 182:
					k = 237;
					break;

				case 183:
					k = 120;
					break;

				case 184:
					k = 111;
					break;

				case 185:
					k = 6;
					break;

				case 186:
					k = 227;
					break;

				case 187:
					k = 42;
					break;

				case 188:
					k = 92;
					break;

				case 189:
					k = 112;
					break;

				case 190:
					k = 63;
					break;

				case 191:
					k = 44;
					break;

				case 192:
					k = 249;
					break;

				case 193:
					k = 17;
					break;

				case 194:
					k = 166;
					break;

				case 195:
					k = 72;
					break;

				case 196:
					k = 24;
					break;

				case 197:
					k = 10;
					break;

				case 198:
					k = 138;
					break;

				case 199:
					k = 31;
					break;

				case 200:
					k = 23;
					break;

				case 201:
					k = 126;
					break;

				case 202:
					k = 225;
					break;

				case 203:
					k = 165;
					break;

				case 204:
					k = 158;
					break;

				case 205:
					k = 85;
					break;

				case 206:
					k = 170;
					break;

				case 207:
					k = 211;
					break;

				case 208:
					k = 30;
					break;

				case 209:
					k = 195;
					break;

				case 210:
					k = 183;
					break;

				case 211:
					k = 29;
					break;

				case 212:
					k = 149;
					break;

				case 213:
					k = 212;
					break;

				case 214:
					k = 75;
					break;

				case 215:
					k = 148;
					break;

				case 216:
					k = 108;
					break;

				case 217:
					k = 235;
					break;

				case 218:
					k = 80;
					break;

				case 219:
					k = 107;
					break;

				case 220:
					k = 238;
					break;

				case 221:
					k = 213;
					break;

				case 222:
					k = 27;
					break;

				case 223:
					k = 131;
					break;

				case 224:
					k = 185;
					break;

				case 225:
					k = 203;
					break;

				case 226:
					k = 64;
					break;

				case 227:
					k = 141;
					break;

				case 228:
					k = 152;
					break;

				case 229:
					k = 214;
					break;

				case 230:
					k = 198;
					break;

				case 231:
					k = 189;
					break;

				case 232:
					k = 3;
					break;

				case 233:
					k = 117;
					break;

				case 234:
					k = 28;
					break;

				case 235:
					k = 153;
					break;

				case 236:
					k = 196;
					break;

				case 237:
					k = 86;
					break;

				case 238:
					k = 59;
					break;

				case 239:
					k = 118;
					break;

				case 240:
					k = 79;
					break;

				case 241:
					k = 81;
					break;

				case 242:
					k = 243;
					break;

				case 243:
					k = 176;
					break;

				case 244:
					k = 91;
					break;

				case 245:
					k = 0;
					break;

				case 246:
					k = 127;
					break;

				case 247:
					k = 187;
					break;

				case 248:
					k = 160;
					break;

				case 249:
					k = 233;
					break;

				case 250:
					k = 205;
					break;

				case 251:
					k = 110;
					break;

				case 252:
					k = 252;
					break;

				case 253:
					k = 197;
					break;

				case 254:
					k = 255;
					break;

				default:
					k = 105;
					break;
			}

			int i1 = k;
			// The two starting keys come from the low 16 bits of j^seed, each minus the base mod
			// 256. If those bits are 0x1234 and the base is 32, the even key is 0x34-32 = 20 and
			// the odd key is 0x12-32+256 = 242.
			k = j^seed;
			j = (k&255) - i1;

			if(j < 0) {
				j += 256;
			}

			k = ((k&65535) >>> 8) - i1;

			if(k < 0) {
				k += 256;
			}

			// even and odd chars use separate rolling keys fed back from the decoded char
			for (i1 = 0; i1 < chars.length; i1++) {
				int i2;

				if((i2 = i1 % 2) == 0) {
					// The key is below 256, so only the low byte of each char changes and any
					// higher bits pass through.
					chars[i1] = (char)(chars[i1]^j);
					// For an 8-bit key this rotates right by 3 (0x01 becomes 0x20) and then mixes
					// in the decoded char. Each char therefore depends on every earlier char of
					// its parity, so chars must be decoded strictly in order.
					j = ((j >>> 3 | j << 5) ^ chars[i1]) & 255;
				} else {
					chars[i1] = (char)(chars[i1]^k);
					k = ((k >>> 3 | k << 5) ^ chars[i1]) & 255;
				}
			}

			// The decoded text is cached by slot and interned, so the table runs once per slot and
			// repeat calls return the same instance.
			decodedStrings[l] = new String(chars).intern();
		}

		return decodedStrings[l];

	}

}
