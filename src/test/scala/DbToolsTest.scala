/*
 * Runs schema generation, then export, for service test and environment h2, and checks the written
 * SQL and CSV files.
 */
import scala.io.Source.fromFile

class DbToolsTest {
  def testSchemaAndExport(): Unit = {
    DbSchema.main(Array("test", "h2"))
    DbExport.main(Array("test", "h2"))
    assert(fromFile("out/test/h2.sql").mkString.contains("CREATE TABLE O (\n  C INTEGER\n);\n"))
    assert(fromFile("out/test/h2/C.csv").mkString == "ID\n1\n")
  }
}
