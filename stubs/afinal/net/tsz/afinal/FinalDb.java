// Stand-in for afinal's FinalDb: stores objects in Android's SQLite, one table a class (named
// after the class), the class's non-static fields its columns, an `id` field the primary key.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FinalDb {

	private final SQLiteDatabase db;
	private final Set<Class<?>> tables = new HashSet<Class<?>>();

	private FinalDb(SQLiteDatabase db) {
		this.db = db;
	}

	public static FinalDb create(Context context) {
		return new FinalDb(context.openOrCreateDatabase("finaldb.db", Context.MODE_PRIVATE, null));
	}

	/** Inserts the object. An unset id (null or 0) is left to the database and written back. */
	public void save(Object entity) {
		Class<?> c = entity.getClass();
		checkTable(c);
		ContentValues values = new ContentValues();
		Field idField = null;
		try {
			for (Field f : fields(c)) {
				Object v = f.get(entity);
				if (f.getName().equals("id")) {
					idField = f;
					if (v == null || ((Number) v).longValue() == 0) {
						continue;
					}
				}
				if (v == null) {
					values.putNull(f.getName());
				} else {
					values.put(f.getName(), v.toString());
				}
			}
			long rowId = db.insert(c.getSimpleName(), null, values);
			// afinal's own save leaves the entity's id unset and only saveBindId writes the new
			// row id back, whereas this save always writes it back when an id field exists and the
			// insert succeeded.
			if (idField != null && rowId != -1) {
				Class<?> t = idField.getType();
				idField.set(entity, t == long.class || t == Long.class ? (Object) rowId : (Object) (int) rowId);
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** orderBy is an SQL ORDER BY clause from the caller, e.g. "id desc". */
	public <T> List<T> findAll(Class<T> clazz, String orderBy) {
		checkTable(clazz);
		List<T> list = new ArrayList<T>();
		Cursor cursor = db.query(clazz.getSimpleName(), null, null, null, null, null, orderBy);
		try {
			while (cursor.moveToNext()) {
				T entity = clazz.getDeclaredConstructor().newInstance();
				for (Field f : fields(clazz)) {
					int i = cursor.getColumnIndex(f.getName());
					if (i >= 0 && !cursor.isNull(i)) {
						f.set(entity, read(cursor, i, f.getType()));
					}
				}
				list.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	public void deleteAll(Class<?> clazz) {
		checkTable(clazz);
		db.delete(clazz.getSimpleName(), null, null);
	}

	private void checkTable(Class<?> c) {
		if (tables.contains(c)) {
			return;
		}
		// Tables are named by the class's simple name here, while afinal by default names them by
		// the full class name with dots turned into underscores.
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(c.getSimpleName()).append(" (");
		String sep = "";
		for (Field f : fields(c)) {
			sql.append(sep).append(f.getName());
			if (f.getName().equals("id")) {
				sql.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
			} else {
				sql.append(f.getType() == String.class ? " TEXT" : " INTEGER");
			}
			sep = ", ";
		}
		db.execSQL(sql.append(")").toString());
		tables.add(c);
	}

	/** The class's non-static fields of String, int or long type. */
	private static List<Field> fields(Class<?> c) {
		List<Field> list = new ArrayList<Field>();
		for (Field f : c.getDeclaredFields()) {
			Class<?> t = f.getType();
			// Only String, int and long fields become columns here, while afinal also stores other
			// plain types such as boolean, double and Date.
			boolean simple = t == String.class || t == int.class || t == Integer.class || t == long.class || t == Long.class;
			if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic() && simple) {
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	private static Object read(Cursor cursor, int i, Class<?> t) {
		if (t == String.class) {
			return cursor.getString(i);
		} else if (t == int.class || t == Integer.class) {
			return cursor.getInt(i);
		}
		return cursor.getLong(i);
	}
}
