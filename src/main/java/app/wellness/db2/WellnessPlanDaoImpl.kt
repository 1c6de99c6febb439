/*
 * Reads and writes the wellness plan questions and choices with hand-written SQL on the given Room
 * database. Every write goes through write, which runs the block inside a Room transaction on
 * Room's write path. The two observed reads are Room flows keyed to table names, so a write to a
 * listed table makes them query again. Choice rows are read through the shared choices helper,
 * which both the one-off lookup and the flows use. Questions are bound and read column by column,
 * with NULL columns mapped to null.
 */
package app.wellness.db2

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import edu.torneto.wellnessmodule.plan.WellnessPlanQuestion
import kotlinx.coroutines.flow.Flow
import questions.QuestionWithChoices

/**
 * Room implementation of [WellnessPlanDao] on `wellness_plan_questions` and `wellness_plan_choices`.
 */
class WellnessPlanDaoImpl(private val database: RoomDatabase) : WellnessPlanDao() {
    /**
     * Uses INSERT OR REPLACE, so a choice whose key clashes with a stored row replaces that row
     * instead of failing.
     */
    private val choiceAdapter = object : EntityInsertionAdapter<WellnessPlanChoice>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `wellness_plan_choices` (`isChecked`,`isUserDefinedChoice`,`id`,`questionId`,`title`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: WellnessPlanChoice) {
            // Booleans are stored as 1 or 0, which matches how choices reads them back with != 0.
            statement.bindLong(1, if (entity.isChecked) 1L else 0L)
            statement.bindLong(2, if (entity.isUserDefinedChoice) 1L else 0L)
            statement.bindString(3, entity.id)
            statement.bindString(4, entity.questionId)
            statement.bindString(5, entity.title)
        }
    }

    /**
     * Runs a statement with positional arguments. A null binds SQL NULL, a Boolean binds 1 or 0,
     * and any other value binds its toString(). For example, updateAnswer("q1", null) clears the
     * answer of question q1. use closes the compiled statement afterwards.
     */
    private fun update(sql: String, vararg args: Any?) {
        database.compileStatement(sql).apply {
            args.forEachIndexed { i, value ->
                when (value) {
                    null -> bindNull(i + 1)
                    is Boolean -> bindLong(i + 1, if (value) 1L else 0L)
                    else -> bindString(i + 1, value.toString())
                }
            }
        }.use { it.executeUpdateDelete() }
    }

    /**
     * Reads the choices whose column named by where equals id. The where text is spliced into the
     * SQL, so it must be one of this class's column names, while id is bound as an argument. No
     * match gives an empty list.
     */
    private fun choices(where: String, id: String): List<WellnessPlanChoice> =
        database.query("SELECT * FROM wellness_plan_choices WHERE $where = ?", arrayOf(id)).use { cursor ->
            val columns = listOf("id", "questionId", "title", "isChecked", "isUserDefinedChoice").map { cursor.getColumnIndexOrThrow(it) }
            val result = mutableListOf<WellnessPlanChoice>()
            while (cursor.moveToNext()) {
                // The constructor's argument order differs from the INSERT's column order. The
                // indices looked up by name keep each value on its own column.
                result += WellnessPlanChoice(cursor.getString(columns[0]), cursor.getString(columns[1]), cursor.getString(columns[2]),
                    cursor.getInt(columns[3]) != 0, cursor.getInt(columns[4]) != 0)
            }
            result
        }

    /** Writes in a transaction, whose end tells the flows over these tables to read again. */
    private suspend fun write(block: () -> Unit) = CoroutinesRoom.execute(database, true) { database.runInTransaction(Runnable { block() }) }

    override suspend fun insert(choice: WellnessPlanChoice) {
        write { choiceAdapter.insert(choice) }
    }

    override suspend fun updateAnswer(questionId: String, answer: String?) {
        write { update("UPDATE wellness_plan_questions SET answer = ? WHERE id = ?", answer, questionId) }
    }

    override suspend fun updateIsSelected(choiceId: String, isSelected: Boolean) {
        write { update("UPDATE wellness_plan_choices SET isChecked = ? WHERE id = ?", isSelected, choiceId) }
    }

    /**
     * Runs the lookup once on Room's read path. An id that matches no row gives an empty list.
     */
    override suspend fun getChoiceSelections(choiceId: String): List<WellnessPlanChoice> =
        CoroutinesRoom.execute(database, false) { choices("id", choiceId) }

    /**
     * Queries the choices of one question again whenever wellness_plan_choices changes.
     */
    override fun getChoices(questionId: String): Flow<List<WellnessPlanChoice>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("wellness_plan_choices")) { choices("questionId", questionId) }

    override suspend fun insertQuestion(question: WellnessPlanQuestion) {
        write {
            database.compileStatement(
                "INSERT OR IGNORE INTO `wellness_plan_questions` (`id`,`type`,`title`,`description`,`defaultValue`,`minimumValue`,`maximumValue`,`required`,`rememberMe`,`maxLength`,`numberOfResponsesMinimum`,`numberOfResponsesMaximum`,`answer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
            ).apply {
                // This list follows the column order of the statement above. Reordering either
                // side puts values in the wrong columns. Int values bind as integers, Booleans as
                // 1 or 0, nulls as NULL, and everything else as its toString().
                listOf(question.id, question.type, question.title, question.description, question.defaultValue,
                    question.minimumValue, question.maximumValue, question.required, question.rememberMe, question.maxLength,
                    question.numberOfResponsesMinimum, question.numberOfResponsesMaximum, question.answer).forEachIndexed { i, value ->
                    when (value) {
                        null -> bindNull(i + 1)
                        is Boolean -> bindLong(i + 1, if (value) 1L else 0L)
                        is Int -> bindLong(i + 1, value.toLong())
                        else -> bindString(i + 1, value.toString())
                    }
                }
            }.use { it.executeInsert() }
        }
    }

    /**
     * Listens to both tables, because each question carries its choices and a change to either
     * table must refresh the result.
     */
    override fun getQuestionsWithChoices(): Flow<List<QuestionWithChoices>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("wellness_plan_questions", "wellness_plan_choices")) {
            database.query("SELECT * FROM wellness_plan_questions", arrayOf()).use { cursor ->
                fun int(name: String) = cursor.getColumnIndexOrThrow(name).let { if (cursor.isNull(it)) null else cursor.getInt(it) }
                // int and text return null for a NULL column, so optional fields come back as
                // null.
                fun text(name: String) = cursor.getColumnIndexOrThrow(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
                val result = mutableListOf<QuestionWithChoices>()
                while (cursor.moveToNext()) {
                    // id and type must be non-null, or the !! here throws while the flow is
                    // reading.
                    val question = WellnessPlanQuestion(text("id")!!, text("type")!!, text("title"), text("description"),
                        text("defaultValue"), int("minimumValue"), int("maximumValue"), int("required") != 0,
                        int("rememberMe") != 0, int("maxLength"), int("numberOfResponsesMinimum"), int("numberOfResponsesMaximum"))
                    // answer is set after construction because this constructor call passes no
                    // answer.
                    question.answer = text("answer")
                    // Runs one choices query per question inside the same flow block. Five
                    // questions therefore cost six queries.
                    result += QuestionWithChoices(question, choices("questionId", question.id))
                }
                result
            }
        }
}
