/*
 * Loads per-service, per-environment properties and writes generated schemas and table CSVs under
 * out/<service>.
 */
package files

import db.ConnectionConfig
import java.nio.file.{Files, Path}
import java.util.Properties

class Config(service: String, environment: String) extends Properties {
  // Runs before the vals below, so they read the loaded values.
  load(Files.newBufferedReader(Path.of(s"config/$service/$environment.properties")))

  /**
   * A missing key gives an empty Seq; "a, ,b" gives Seq(a, b).
   */
  def list(key: String) = getProperty(key, "").split(",").toSeq.map(_.trim).filter(_.nonEmpty)

  val connection = ConnectionConfig(getProperty("url"), list("skippedTables").toSet)
}

object ReadWrite {
  def writeSchema(service: String, environment: String, schema: String) =
    Files.writeString(Files.createDirectories(Path.of("out", service)).resolve(s"$environment.sql"), schema)

  def writeFile(service: String, environment: String, table: (String, Seq[Seq[String]])) =
    // Cells are joined with commas without quoting, and each row ends in a newline.
    Files.writeString(Files.createDirectories(Path.of("out", service, environment)).resolve(table._1 + ".csv"),
      table._2.map(_.mkString(",") + "\n").mkString)
}
